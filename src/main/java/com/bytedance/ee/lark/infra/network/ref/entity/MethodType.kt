/*
 * The HTTP methods a network request can use.
 */
package com.bytedance.ee.lark.infra.network.ref.entity

enum class MethodType { GET, POST, HEAD, PUT, DELETE, PATCH }
