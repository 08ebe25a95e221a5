package app.cache

// 这里返回是否被处理
// true：代表被处理
// false：代表不处理
interface BackPressHandler {
    // 在这里处理回退消息
    fun onBackPressed(): Boolean
}
