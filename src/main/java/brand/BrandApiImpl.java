/*
 * The app's brand, registered under BrandApi: the brand of the signed-in user's tenant, as sign-in
 * reports it.
 */
package brand;

import com.ss.android.lark.passportc.api.Passport;

import passportuser.PassportUser;

public class BrandApiImpl implements BrandApi {
    @Override
    public boolean isFeishuBrand() {
        PassportUser user = Passport.getInstance().getCurrentUser();
        return user != null && "feishu".equals(user.getUser().getTenantBrand());
    }
}
