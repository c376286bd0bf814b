/*
 * Holds a page's layout values and three trajectory lists (submit, revise, review) and turns them
 * into download work. handleToDownloadData maps each record to a local file under the trajectory
 * directory, refills the matching path list and returns one DownloadBean per record. Each record's
 * fileUrl getter adds a version parameter, so both the local file name and the remote URL come
 * from the versioned URL.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.download.DownloadBean
import java.io.File
import java.io.Serializable
import me.hgj.jetpackmvvm.ext.util.toFloatOrZero
import me.hgj.jetpackmvvm.ext.util.trajectoryFileName

open class BasePageBean: Serializable {

    var flyFixNum: Int = 0
    var teacherFlyFixNum: Int = 0
    var width: String = ""
    var height: String = ""
    var xOffset: String = ""
    var yOffset: String = ""
    var printWidth: String = ""
    var printHeight: String = ""
    var printXOffset: String = ""
    var printYOffset: String = ""
    var xOffsetCount: String = ""
    var yOffsetCount: String = ""

    var submitFilePathList : ArrayList<String> = ArrayList()
    var reviseFilePathList : ArrayList<String> = ArrayList()
    var reviewFilePathList : ArrayList<String> = ArrayList()
    var trajectoryList:ArrayList<Trajectory>? = ArrayList()
    var reviseTrajectoryList:ArrayList<Trajectory>? = ArrayList()
    var reviewTrajectoryList:ArrayList<Trajectory>? = ArrayList()

    /**
     * Subtracts printXOffset from xOffsetCount after toFloatOrZero, and toInt cuts the result
     * toward zero; e.g. values 12.7 and 3.2 give 9.5, then 9. localYOffset does the same with the
     * y fields.
     */
    val localXOffset: Int
        get() = (xOffsetCount.toFloatOrZero() - printXOffset.toFloatOrZero()).toInt()
    val localYOffset: Int
        get() = (yOffsetCount.toFloatOrZero() - printYOffset.toFloatOrZero()).toInt()

    // Rebuilds the local path lists and returns the download tasks for all trajectory files
    fun handleToDownloadData(): ArrayList<DownloadBean> {
        val trajectoryPath = FilePathUtils.getTrajectoryPath(
            BaseApplication.app
        )
        val mTrajectoryFileNameList = ArrayList<DownloadBean>()
        // Each path list is cleared before it is refilled, so repeated calls do not pile up
        // entries. Entry i matches record i of its trajectory list, and a null list leaves its
        // path list empty.
        submitFilePathList.clear()
        trajectoryList?.forEach {
            File(trajectoryPath, it.fileUrl.trajectoryFileName()).let { mTrajectoryFile ->
                submitFilePathList.add(mTrajectoryFile.absolutePath)
                mTrajectoryFileNameList.add(
                    DownloadBean(
                        mTrajectoryFile.absolutePath,
                        HttpConfig.fullUrl(it.fileUrl)
                    )
                )
            }
        }
        reviseFilePathList.clear()
        reviseTrajectoryList?.forEach {
            File(trajectoryPath, it.fileUrl.trajectoryFileName()).let { mTrajectoryFile ->
                reviseFilePathList.add(mTrajectoryFile.absolutePath)
                mTrajectoryFileNameList.add(
                    DownloadBean(
                        mTrajectoryFile.absolutePath,
                        HttpConfig.fullUrl(it.fileUrl)
                    )
                )
            }
        }
        reviewFilePathList.clear()
        reviewTrajectoryList?.forEach {
            File(trajectoryPath, it.fileUrl.trajectoryFileName()).let { mTrajectoryFile ->
                reviewFilePathList.add(mTrajectoryFile.absolutePath)
                mTrajectoryFileNameList.add(
                    DownloadBean(
                        mTrajectoryFile.absolutePath,
                        HttpConfig.fullUrl(it.fileUrl)
                    )
                )
            }
        }
        // Holds submit, then revise, then review tasks, each in list order.
        return mTrajectoryFileNameList
    }

    class Trajectory: Serializable {
        var pageAreaId: String = ""
        var thumbUrl: String = ""//图片URL
        var updateTimestamp: String? = ""//版本控制时间戳,
        /**
         * The getter adds a t parameter but never changes the stored value, so repeated reads do
         * not stack parameters.
         */
        var fileUrl: String = ""
            get() {
                // An empty URL stays empty, with no version added.
                if (field.isEmpty()) return ""

                return try {
                    // Uses the current time when updateTimestamp is null or empty, so such a read
                    // gives a new value each time.
                    val version = updateTimestamp?.takeIf { it.isNotEmpty() }
                        ?: System.currentTimeMillis().toString()

                    // 为URL添加版本参数，无论是否已有参数都添加
                    if (field.contains('?')) {
                        "$field&t=$version"
                    } else {
                        "$field?t=$version"
                    }
                } catch (e: Exception) {
                    field
                }
            }

        override fun toString(): String {
            // Returns the versioned URL, not the stored one.
            return this.fileUrl
        }
    }
}
