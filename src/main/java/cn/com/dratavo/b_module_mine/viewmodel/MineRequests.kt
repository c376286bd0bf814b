package cn.com.dratavo.b_module_mine.viewmodel

import cn.com.dratavo.a_common.app.network.apiService

// The mine view models' calls to ApiService.

suspend fun VMHelp.getTagListRequest() = apiService.helpFeedbackTagList()

suspend fun VMHelp.reqHelpListRequest() = apiService.helpList()

suspend fun VMMessage.reqMessageListRequest(pageIndex: Int) = apiService.getMessageList(pageIndex)

suspend fun VMCheckUpdate.checkUpdateRequest() = apiService.updateVersion()

// Sends the pending action-log batch (none are queued locally, so the batch is empty); failures are dropped.
suspend fun VMHelp.addFailLogRequest() = runCatching { apiService.actionLogAdd(arrayListOf()) }
