/*
 * The OAuth client ids configured for third-party mail login; empty when none is configured.
 */
package com.ss.android.lark.mail.impl.settings.appconfig;

import java.util.ArrayList;

public class MailOauthClientConfig extends ArrayList<String> {
}
