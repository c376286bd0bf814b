/*
 * Holds the AI review report for one student's answer to a question as nested data classes:
 * submission details at the top, the answer's lines, and an analysis with scores, highlighted
 * sentences and graded dimensions. Because every property has a default, each class also gets a
 * no-argument constructor on the JVM. Scores and word counts are kept as strings.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworkdetail

/**
 * Top-level record; contentList and analysisResult are nullable but start non-null, so readers
 * still need null checks after data is assigned.
 */
data class AiReportBean(
    var questionId: String = "",
    var studentId: String = "",
    var studentName: String = "",
    var gradeName: String = "",
    var categoryType: Int = 0,
    var categoryName: String = "",
    var totalWordNum: String = "",
    var reviewScore: String = "",
    var submitStatus: String = "",
    var autoAIReview:String="",
    var alarmStatus:String="",
    var status:String="",
    var aiScore:String="",
    var questionScore:String="",


    var contentList: List<Content>? = listOf(),
    var analysisResult:AnalysisResult?=AnalysisResult()
){
    /**
     * One line of the answer text, flagged as a title or as a first line.
     */
    data class Content(
        var text: String = "",
        var standByTitle: String = "",
        var isTitle: Boolean = false,//是否标题
        var isFirstLine: Boolean = false//是否首行
    )
    /**
     * The six fields typed Any carry no structure here, so code reading them must check or cast
     * the runtime type.
     */
    data class AnalysisResult(
        var score: Score? = Score(),
        var goodSentence: List<SentenceItem>? = listOf(),//好词句
        var optimized: List<SentenceItem>? = listOf(),//优化句
        var frontNum: Int = 0,
        var evaluateData: EvaluateData? = EvaluateData(),
        var guWen:Any=Any(),
        var vocabularyComment:Any=Any(),
        var errorCorrect:Any=Any(),
        var wordComment:Any=Any(),
        var idiom:Any=Any(),
        var themeWord:Any=Any()
    ){
        /**
         * The overall score with comment text, plus three named sub-scores that are never null.
         */
        data class Score(
            var standardName: String = "",
            var totalScore: String = "",
            var comment: String = "",
            var suggestions: String = "",
            var pluses: String = "",
            var deduction: String = "",
            var languageScore: ScoreItem = ScoreItem(),
            var contentScore: ScoreItem = ScoreItem(),
            var expressScore: ScoreItem = ScoreItem()
        ){
            /**
             * One scoring category, broken into detail entries.
             */
            data class ScoreItem(
                var score: String = "",
                var name: String = "",
                var detail: List<Detail> = listOf()
            ){
                data class Detail(
                    var score: String = "",
                    var skill: String = "",
                    var name: String = "",
                    var comment: String = "",
                    var knowledge: String = ""
                )
            }
        }
        /**
         * A highlighted sentence; isOptimized and isSelected are mutable flags next to the
         * returned text and suggestion.
         */
        data class SentenceItem(
            var localStart: Int = 0,
            var isOptimized: Boolean = false,//是否待优化
            var isSelected: Boolean = false,//是否被选中
            var commentPoint: String = "",//句子点评
            var startLoc: List<Int> = listOf(),
            var index: List<Int> = listOf(),
            var type: String = "",//类型
            var comment: String = "",//点评
            var text: String = "",//原文
            var suggestions: String = ""//优化句
        )
        /**
         * Two lists of graded dimensions, basic and developmental.
         */
        data class EvaluateData(
            var basicDimensions: List<DimensionItem> = listOf(),
            var developmentDimension: List<DimensionItem> = listOf()
        ){
            /**
             * Unlike most scores in this file, score here is an Int.
             */
            data class DimensionItem(
                var labelName: String = "",
                var level: String = "",
                var reason: String = "",
                var score: Int = 0
            )
        }

    }

}
