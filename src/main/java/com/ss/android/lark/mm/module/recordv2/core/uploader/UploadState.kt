/*
 * The state of uploading recorded audio.
 */
package com.ss.android.lark.mm.module.recordv2.core.uploader

enum class UploadState { IDLE, UPLOADING, DONE, FAILED }
