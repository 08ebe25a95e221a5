/*
 * A feature the tenant's plan must be upgraded for, named by its key.
 */
package com.ss.android.vc.entity.response

class UpgradeFeature(val featureKey: String)
