/*
 * A request to bring one user online, made with newBuilder(userId).
 */
package com.ss.android.lark.active.user.bridge

/**
 * The constructor is private, so a request can only be made through Builder. Its fields cannot
 * change once it is built.
 */
class ActiveUserRequest private constructor(val userId: String, val component: Class<*>?, val force: Boolean) {
    class Builder(private val userId: String) {
        private var component: Class<*>? = null
        /**
         * If the setters are not called, the request has a null component and is not forced.
         */
        private var force = false

        fun setComponent(component: Class<*>) = apply { this.component = component }
        fun setForce(force: Boolean) = apply { this.force = force }
        /**
         * Each build makes a new request from the builder's current values. The builder can be
         * reused and changed afterwards.
         */
        fun build() = ActiveUserRequest(userId, component, force)
    }

    companion object {
        fun newBuilder(userId: String) = Builder(userId)
    }
}
