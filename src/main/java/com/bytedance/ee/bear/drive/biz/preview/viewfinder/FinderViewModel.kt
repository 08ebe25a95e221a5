/*
 * Shared among drive plugins: the finder that looks preview views up.
 */
package com.bytedance.ee.bear.drive.biz.preview.viewfinder

class FinderViewModel {
    var finder: ViewFinder? = null
}
