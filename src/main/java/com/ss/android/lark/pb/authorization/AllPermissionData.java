/*
 * The user's permission data as the backend sends it: operate, extended and customized permission
 * lists, each entry a permission type, an object and a result, with an expiry time in seconds.
 */
package com.ss.android.lark.pb.authorization;

import java.util.List;

public final class AllPermissionData {
    public final Long mexpire_time;
    public final List<PermissionData> moperate_permission_data;
    public final List<PermissionData> mextended_operate_permission_data;
    public final List<PermissionData> mcustomized_operate_permission_data;

    public AllPermissionData(Long expireTime, List<PermissionData> operate, List<PermissionData> extended,
                             List<PermissionData> customized) {
        this.mexpire_time = expireTime;
        this.moperate_permission_data = operate;
        this.mextended_operate_permission_data = extended;
        this.mcustomized_operate_permission_data = customized;
    }

    public static final class PermissionData {
        public final Integer mperm_type;
        public final PermissionObject mobject;
        /** 1 allows, anything else denies. */
        public final Integer mresult;

        public PermissionData(Integer permType, PermissionObject object, Integer result) {
            this.mperm_type = permType;
            this.mobject = object;
            this.mresult = result;
        }
    }

    public static final class PermissionObject {
        public final Integer mentity_type;
        public final String mentity_id;
        public final String mcustomized_entity_type;

        public PermissionObject(Integer entityType, String entityId, String customizedEntityType) {
            this.mentity_type = entityType;
            this.mentity_id = entityId;
            this.mcustomized_entity_type = customizedEntityType;
        }
    }
}
