/*
 * Options for opening a key-value repo.
 */
package com.ss.android.lark.storage.kv.repo

class KVRepoConfig {
    enum class Mode { SINGLE_PROCESS, MULTI_PROCESS }
}
