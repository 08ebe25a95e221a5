/*
 * The invitation module's dependency on the app, registered under IInvitationModuleDependency:
 * its gates are the app's feature gates.
 */
package com.ss.android.lark.ug.invitation;

import com.ss.android.lark.featuregating.FeatureGatingModule;
import com.ss.android.lark.inv.export.dependency.IInvitationModuleDependency;

public class InvitationModuleDependencyImpl implements IInvitationModuleDependency {
    @Override
    public boolean isFgEnable(String key) {
        return FeatureGatingModule.getFeatureGatingService().isEnable(key);
    }
}
