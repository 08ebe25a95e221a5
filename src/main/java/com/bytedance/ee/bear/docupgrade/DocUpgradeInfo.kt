/*
 * Where a document was upgraded to (a newer document type and token).
 */
package com.bytedance.ee.bear.docupgrade

data class DocUpgradeInfo(val upgradedToken: String, val upgradedType: Int)
