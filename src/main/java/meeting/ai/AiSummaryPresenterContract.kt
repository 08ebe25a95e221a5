/*
 * Adds listener binding to the video-chat contract; AiSummaryPresenter implements it by
 * registering itself with its control.
 */
package meeting.ai

/**
 * 需要在非AI文字总结类中使用的信息
 */
interface AiSummaryPresenterContract : AiSummaryViewContract.VideoChatContract {
    fun bindControlListener()
}
