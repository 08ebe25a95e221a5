/*
 * Builds and returns a lookup table from fully qualified type names to sets of class names
 * registered against each one, with every name held as a plain string. The single static method
 * fills a new HashMap with one key per type. Each key's set is built in its own brace block and
 * then stored with put, so no state outlives a call and no other call must come first. Most keys
 * hold one name, while extension-style keys such as the app-setting plugins or app-link handlers
 * hold many. Because everything is a string, nothing here loads, checks or creates the named
 * classes.
 */
package com.ss.android.lark;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The AndroidX Keep annotation tells code shrinkers that honor it to leave this class and its
 * members in place and unrenamed. That matters for a class reached by its name rather than by a
 * direct reference, because a renamed or stripped class could not be found that way.
 */
@Keep
public class ClaymoreHelper_379189486 {

    /**
     * Builds the whole table from scratch on every call: a new HashMap and a new HashSet for each
     * key, with no field caching the result. Each caller therefore gets its own mutable copy, and
     * changing it never affects what another call returns. The cost is that each call repeats all
     * 282 puts and several hundred adds, so a caller that needs the table more than once can keep
     * the returned map. The method takes no input and has no failure path other than allocation.
     */
    public static Map<String, Set<String>> getInterfaceImplsMap() {
        // A default HashMap starts at 16 buckets with load factor 0.75, so it resizes when size
        // passes 12, 24, 48, 96 and 192, which happens on the 13th, 25th, 49th, 97th and 193rd
        // put. With 282 keys it ends at 512 buckets. Presizing would skip those five rehashes
        // without changing the contents. Iterating the map follows bucket order, not the order of
        // the blocks below.
        Map<String, Set<String>> map  = new HashMap<>();

        {
            // com.ss.android.lark.applogbridge.paramsfix.ICommonParamFix
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.applogbridge.paramsfix.CommonParamFixService
            implSet.add("com.ss.android.lark.applogbridge.paramsfix.CommonParamFixService");
            // put stores this set under the type's fully qualified name, and a lookup must supply
            // that exact string, since any difference in case, character or package segment finds
            // nothing. Each block sits in its own braces so that implSet is a fresh local each
            // time. Without the braces the repeated declaration would not compile, and reusing one
            // set object would make every key share the same names.
            map.put("com.ss.android.lark.applogbridge.paramsfix.ICommonParamFix", implSet);
        }

        {
            // com.ss.android.lark.api.IRallavoApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.rallavo.RallavoApiImpl
            implSet.add("com.ss.android.lark.rallavo.RallavoApiImpl");
            // A one-name set, like most entries here, so a reader of this key gets exactly one
            // candidate. To register another class for the same key, add another add call in this
            // block before the put, as the multi-name blocks further down do.
            map.put("com.ss.android.lark.api.IRallavoApi", implSet);
        }

        {
            // com.ss.android.lark.applogbridgeapi.IAppLogProxy
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.applogbridge.AppLogProxyImplToB
            implSet.add("com.ss.android.lark.applogbridge.AppLogProxyImplToB");
            // The key and the value sit under different package prefixes, applogbridgeapi and
            // applogbridge, and no import links the two strings. Renaming or moving either class
            // leaves this string as it is until someone edits it by hand, because no compiler
            // check covers string literals.
            map.put("com.ss.android.lark.applogbridgeapi.IAppLogProxy", implSet);
        }

        {
            // com.ss.android.lark.fcm_export.IFCMModule
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.fcm.FCMModule
            implSet.add("com.ss.android.lark.fcm.FCMModule");
            // The key's package segment fcm_export is part of the exact string a lookup must
            // supply. For a top-level type, Class.getName returns this same dotted form, so a
            // caller that builds the key from a Class object would match it.
            map.put("com.ss.android.lark.fcm_export.IFCMModule", implSet);
        }

        {
            // com.ss.android.lark.appsetting.api.IAppSettingDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.appconfig.AppSettingDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.appconfig.AppSettingDependencyImpl");
            // com.ss.android.lark.integrator.im.AppSettingDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.AppSettingDependencyImpl");
            // Two classes from different modules are registered here, and both have the simple
            // name AppSettingDependencyImpl. HashSet compares whole strings, so both are kept. The
            // set returns them in hash order rather than in the order of the add calls, so
            // anything choosing between them cannot rely on which was added first.
            map.put("com.ss.android.lark.appsetting.api.IAppSettingDependency", implSet);
        }

        {
            // com.ss.android.lark.larkconfig.userconfig.dependency.IAppUserConfigDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.userconfig.AppUserConfigModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.userconfig.AppUserConfigModuleDependencyImpl");
            // A one-name set. The key's package, larkconfig.userconfig.dependency, and the value's
            // package, framework.assembly.userconfig, share nothing beyond com.ss.android.lark.
            // The table needs no relation between the two paths, only that each string names its
            // class exactly.
            map.put("com.ss.android.lark.larkconfig.userconfig.dependency.IAppUserConfigDependency", implSet);
        }

        {
            // com.ss.android.lark.dynamicconfig.dependency.IDynamicConfigModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.dynamicconfig.DynamicConfigModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.dynamicconfig.DynamicConfigModuleDependencyImpl");
            // HashMap.put returns the previous set for a key, and every block here ignores that
            // value. If a later block put this same key again, this set would be replaced and lost
            // without any sign, so each key should appear in only one block.
            map.put("com.ss.android.lark.dynamicconfig.dependency.IDynamicConfigModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.scs.monitor.api.IPrivacyMonitorAPI
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.scs.monitor.PrivacyMonitorImpl
            implSet.add("com.ss.android.lark.scs.monitor.PrivacyMonitorImpl");
            // com.ss.android.lark.scs.monitor.api.PrivacyMonitorNoop
            implSet.add("com.ss.android.lark.scs.monitor.api.PrivacyMonitorNoop");
            // Two names are registered here: one ending in Impl, and one ending in Noop that lives
            // in the key's own api package. Both go into one unordered set, so the map alone does
            // not say which one to use; that choice rests with whatever reads the set.
            map.put("com.ss.android.lark.scs.monitor.api.IPrivacyMonitorAPI", implSet);
        }

        {
            // com.suite.lark.platform.service.resourcerepository.api.IResourceService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.resource.service.impl.ResourceService
            implSet.add("com.ss.android.lark.resource.service.impl.ResourceService");
            // The key lives under com.suite.lark while the value lives under com.ss.android.lark.
            // Nothing in this table requires a key and its values to share a root package, and
            // each string is stored exactly as written.
            map.put("com.suite.lark.platform.service.resourcerepository.api.IResourceService", implSet);
        }

        {
            // com.suite.lark.platform.service.resourcerepository.api.IImageService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.resource.service.impl.ImageService
            implSet.add("com.ss.android.lark.resource.service.impl.ImageService");
            // This entry uses the same key package and value package as the resource-service entry
            // above, with different simple names. It still gets its own new HashSet, so the two
            // sets never share state, and editing one leaves the other alone.
            map.put("com.suite.lark.platform.service.resourcerepository.api.IImageService", implSet);
        }

        {
            // com.ss.android.lark.thirdshare.base.export.api.ThirdShareBaseApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.thirdshare.base.impl.ThirdShareBaseApiImpl
            implSet.add("com.ss.android.lark.thirdshare.base.impl.ThirdShareBaseApiImpl");
            // The key's simple name, ThirdShareBaseApi, has no leading I, unlike most keys here.
            // The table treats every key as an opaque string, so naming style has no effect on
            // storage or lookup.
            map.put("com.ss.android.lark.thirdshare.base.export.api.ThirdShareBaseApi", implSet);
        }

        {
            // com.ss.android.lark.screen.autit.api.IScreenshotDetector
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.screen.audit.impl.ScreenshotDetector
            implSet.add("com.ss.android.lark.screen.audit.impl.ScreenshotDetector");
            // The key's package segment is autit and the value's is audit. Each string must match
            // its own class's real package exactly, so neither can be changed to match the other
            // without also renaming that class.
            map.put("com.ss.android.lark.screen.autit.api.IScreenshotDetector", implSet);
        }

        {
            // com.ss.android.lark.location.service.ILocationModule
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.map.LocationModule
            implSet.add("com.ss.android.lark.map.LocationModule");
            // The value sits in a map package while the key sits in location.service. Because the
            // set has one add, any lookup of this key returns exactly one candidate name.
            map.put("com.ss.android.lark.location.service.ILocationModule", implSet);
        }

        {
            // com.ss.android.lark.location.dependency.ILocationModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.location.dependency.impl.LocationDependencyImpl
            implSet.add("com.ss.android.lark.location.dependency.impl.LocationDependencyImpl");
            // A one-name set. A reader that iterates the whole map meets this entry at a position
            // set by the key's hash code, not by where this block sits among the others.
            map.put("com.ss.android.lark.location.dependency.ILocationModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.location.dependency.IMapModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.location.dependency.impl.MapModuleProvider$MapModuleDependencyImpl
            implSet.add("com.ss.android.lark.location.dependency.impl.MapModuleProvider$MapModuleDependencyImpl");
            // The value contains a dollar sign, which makes it the binary name of a class nested
            // inside MapModuleProvider. That is the form Class.getName returns and Class.forName
            // accepts for nested classes. Writing a dot there instead would name a top-level class
            // that does not exist.
            map.put("com.ss.android.lark.location.dependency.IMapModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.reaction.api.IReactionComponentDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.reaction.InitReactionComponentTask$ReactionComponentDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.reaction.InitReactionComponentTask$ReactionComponentDependencyImpl");
            // This is another nested binary name, this time inside InitReactionComponentTask. If
            // the outer class is renamed, this string must be edited to match, and the dollar
            // separator kept, because nothing checks it at build time.
            map.put("com.ss.android.lark.reaction.api.IReactionComponentDependency", implSet);
        }

        {
            // com.ss.android.lark.permission.rxPermission.IPermissionPurposeDepend
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.scs.permission.PermissionPurposeWindowImpl
            implSet.add("com.ss.android.lark.scs.permission.PermissionPurposeWindowImpl");
            // The key's package contains the mixed-case segment rxPermission. Case counts in the
            // string comparison, so a lowercased key would miss this entry. The value lives under
            // scs.permission.
            map.put("com.ss.android.lark.permission.rxPermission.IPermissionPurposeDepend", implSet);
        }

        {
            // com.ss.android.lark.guide_api.IGuideApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.guide.GuideImpl
            implSet.add("com.ss.android.lark.guide.GuideImpl");
            // The key's package segment guide_api, underscore included, must appear exactly as
            // written in any lookup. The set holds one candidate.
            map.put("com.ss.android.lark.guide_api.IGuideApi", implSet);
        }

        {
            // com.ss.android.lark.abtest.api.IABTestService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.abtest.impl.AbTestModule
            implSet.add("com.ss.android.lark.abtest.impl.AbTestModule");
            // The value's simple name uses AbTest while the key uses ABTest. Java class names are
            // case sensitive, so each string must keep the casing of the class it names.
            map.put("com.ss.android.lark.abtest.api.IABTestService", implSet);
        }

        {
            // com.larksuite.component.blockit.service.IBlockitApiService
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.blockit.service.BlockitApiServiceImpl
            implSet.add("com.larksuite.component.blockit.service.BlockitApiServiceImpl");
            // The key and the value share the blockit.service package, one of the few entries
            // where both strings begin the same way. They are still two unrelated strings, so
            // renaming one does not touch the other.
            map.put("com.larksuite.component.blockit.service.IBlockitApiService", implSet);
        }

        {
            // com.ss.android.lark.widget.EmojiModuleDependency$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.emoji.EmojiModuleDependencyInitor
            implSet.add("com.ss.android.lark.framework.assembly.emoji.EmojiModuleDependencyInitor");
            // The key is the nested type IDependency inside EmojiModuleDependency, written with a
            // dollar sign. A lookup that uses the dotted source form,
            // EmojiModuleDependency.IDependency, would not find this entry.
            map.put("com.ss.android.lark.widget.EmojiModuleDependency$IDependency", implSet);
        }

        {
            // com.ss.android.lark.newemoji.api.LarkEmojiModuleDependency$IEmojiDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.emoji.UpdateEmojisTask$LarkEmojiModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.emoji.UpdateEmojisTask$LarkEmojiModuleDependencyImpl");
            // Both sides are nested binary names: the key inside LarkEmojiModuleDependency and the
            // value inside UpdateEmojisTask. Both must keep the dollar separator for the strings
            // to match what Class.getName reports.
            map.put("com.ss.android.lark.newemoji.api.LarkEmojiModuleDependency$IEmojiDependency", implSet);
        }

        {
            // com.ss.android.lark.thirdshare.lark.export.api.ThirdShareApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.thirdshare.lark.ThirdShareModule
            implSet.add("com.ss.android.lark.thirdshare.lark.ThirdShareModule");
            map.put("com.ss.android.lark.thirdshare.lark.export.api.ThirdShareApi", implSet);
        }

        {
            // com.larksuite.component.dybrid.h5api.H5Service
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.dybrid.h5core.core.impl.H5ServiceImpl
            implSet.add("com.larksuite.component.dybrid.h5core.core.impl.H5ServiceImpl");
            // The key is under dybrid.h5api and the value under dybrid.h5core.core.impl. The
            // doubled core segment is part of the value's exact name and must stay as written.
            // app.h5.bridge.H5ServiceImpl
            implSet.add("app.h5.bridge.H5ServiceImpl");
            // The H5 container service this project holds, found beside the value above.
            map.put("com.larksuite.component.dybrid.h5api.H5Service", implSet);
        }

        {
            // com.ss.android.lark.picker.IPickerDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.picker.assembly.PickerDependency
            implSet.add("com.ss.android.lark.picker.assembly.PickerDependency");
            // One candidate, in picker.assembly, for a key in the picker package. As with every
            // entry, changing the name of either class means editing this string by hand.
            map.put("com.ss.android.lark.picker.IPickerDependency", implSet);
        }

        {
            // com.ss.android.lark.inv.export.api.InvitationApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.invitation.v2.InvitationModule
            implSet.add("com.ss.android.lark.invitation.v2.InvitationModule");
            // The key's package is inv.export.api and the value's is invitation.v2. The short inv
            // segment is part of the exact key, so a lookup must supply it that way.
            map.put("com.ss.android.lark.inv.export.api.InvitationApi", implSet);
        }

        {
            // com.ss.android.lark.inv.export.api.InvitationServiceApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.invitation.v2.InvitationServiceApiImpl
            implSet.add("com.ss.android.lark.invitation.v2.InvitationServiceApiImpl");
            // This is the second key from inv.export.api, stored in its own set. The two
            // invitation entries never share a set object, even though their values come from the
            // same package.
            map.put("com.ss.android.lark.inv.export.api.InvitationServiceApi", implSet);
        }

        {
            // com.suite.lark.platform.component.milestone.IMileStoneDependency
            Set<String> implSet = new HashSet<>();
            // com.suite.lark.platform.component.milestone.assembly.MileStoneDependency
            implSet.add("com.suite.lark.platform.component.milestone.assembly.MileStoneDependency");
            // Both strings are under com.suite.lark.platform.component.milestone, the value one
            // segment deeper in assembly. The set holds one name.
            map.put("com.suite.lark.platform.component.milestone.IMileStoneDependency", implSet);
        }

        {
            // com.ss.android.lark.base.BaseModuleDependency$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.basemodule.BaseModuleDependencyImplProxy
            implSet.add("com.ss.android.lark.framework.assembly.basemodule.BaseModuleDependencyImplProxy");
            // The key is the nested IDependency inside BaseModuleDependency, written with a dollar
            // sign. The value's name ends in ImplProxy and is kept as written. The set holds one
            // candidate.
            map.put("com.ss.android.lark.base.BaseModuleDependency$IDependency", implSet);
        }

        {
            // com.ss.android.lark.imageqrcode.IImageQRCodeDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.imageqrcode.ImageQRCodeDependency
            implSet.add("com.ss.android.lark.framework.assembly.imageqrcode.ImageQRCodeDependency");
            map.put("com.ss.android.lark.imageqrcode.IImageQRCodeDependency", implSet);
        }

        {
            // com.ss.android.lark.image.ImageLoader$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.imageloader.ImageLoaderDependency
            implSet.add("com.ss.android.lark.framework.assembly.imageloader.ImageLoaderDependency");
            // The key is nested under ImageLoader with a dollar sign, and the value lives in
            // framework.assembly.imageloader. That package also supplies the values of the Glide
            // and LarkImage entries just below.
            map.put("com.ss.android.lark.image.ImageLoader$IDependency", implSet);
        }

        {
            // com.ss.android.lark.base.BaseModuleDependency$IBaseActivityInjector
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.basemodule.BaseModuleInjectorImplProxy
            implSet.add("com.ss.android.lark.framework.assembly.basemodule.BaseModuleInjectorImplProxy");
            // This is a second nested key under BaseModuleDependency, IBaseActivityInjector. It is
            // a different string from the IDependency key above, so the two sets are stored apart
            // and neither replaces the other.
            map.put("com.ss.android.lark.base.BaseModuleDependency$IBaseActivityInjector", implSet);
        }

        {
            // com.bumptech.glide.IGlideDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.imageloader.LarkGlideDependency
            implSet.add("com.ss.android.lark.framework.assembly.imageloader.LarkGlideDependency");
            // This key is under com.bumptech.glide, a package root outside the app's own. The map
            // does not care which library a key's package belongs to, only that the string matches
            // exactly.
            map.put("com.bumptech.glide.IGlideDependency", implSet);
        }

        {
            // com.ss.android.lark.image.ILarkImageDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.imageloader.LarkImageDependency
            implSet.add("com.ss.android.lark.framework.assembly.imageloader.LarkImageDependency");
            // One candidate, in the same framework.assembly.imageloader package as the two image
            // entries above. Each of those entries still has its own separate set.
            map.put("com.ss.android.lark.image.ILarkImageDependency", implSet);
        }

        {
            // com.ss.android.lark.money_export.IMoneyModule
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.money.MoneyModule
            implSet.add("com.ss.android.lark.money.MoneyModule");
            // The key is under money_export and the value under money. Both underscores and
            // segment names must match the real packages exactly for a lookup to succeed.
            map.put("com.ss.android.lark.money_export.IMoneyModule", implSet);
        }

        {
            // com.ss.android.lark.main.app.IMainTabApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.maintab.MainTabApiImpl
            implSet.add("com.ss.android.lark.maintab.MainTabApiImpl");
            // The key is under main.app and the value under maintab. The set holds one name, so a
            // reader of this key has exactly one candidate.
            map.put("com.ss.android.lark.main.app.IMainTabApi", implSet);
        }

        {
            // com.ss.android.lark.abtest.api.listener.AbTestModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.abtest.ABTestModuleDependenceImpl
            implSet.add("com.ss.android.lark.framework.assembly.abtest.ABTestModuleDependenceImpl");
            // The value's simple name, ABTestModuleDependenceImpl, is stored exactly as written. A
            // lookup never sees the value's spelling, only the key's, so only the key string must
            // match what callers pass in.
            map.put("com.ss.android.lark.abtest.api.listener.AbTestModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.featuregating.dependency.IFeatureGatingModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.featuregating.FeatureGatingModuleDependency
            implSet.add("com.ss.android.lark.framework.assembly.featuregating.FeatureGatingModuleDependency");
            // The key is the feature-gating module dependency, with one value under
            // framework.assembly.featuregating. It is a different string from the meego
            // feature-gating key further down.
            map.put("com.ss.android.lark.featuregating.dependency.IFeatureGatingModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.userprotocol.IUserProtocolApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.userprotocol.UserProtocolImpl
            implSet.add("com.ss.android.lark.userprotocol.UserProtocolImpl");
            // The key and the value share the userprotocol package, one as an interface-style name
            // and one ending in Impl. The set holds a single name.
            map.put("com.ss.android.lark.userprotocol.IUserProtocolApi", implSet);
        }

        {
            // com.ss.android.lark.meego.export.push.IMeegoPushPluginDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.push.MeegoPush
            implSet.add("com.ss.android.lark.meego.push.MeegoPush");
            // The key is under meego.export.push and the value, MeegoPush, under meego.push. It is
            // a different key from IMeegoPushDep further down, so the two are stored separately.
            map.put("com.ss.android.lark.meego.export.push.IMeegoPushPluginDependency", implSet);
        }

        {
            // com.ss.android.lark.meego.base.FlutterPluginApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.flutter.plugin.FlutterPlugin
            implSet.add("com.ss.android.lark.flutter.plugin.FlutterPlugin");
            // The key FlutterPluginApi lives under meego.base, and its value is in flutter.plugin.
            // Key and value roots differ, and the table does not connect them in any way beyond
            // this one put.
            map.put("com.ss.android.lark.meego.base.FlutterPluginApi", implSet);
        }

        {
            // com.ss.android.lark.meego.base.IFlutterPlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.flutter.plugin.mira.FlutterMiraPlugin
            implSet.add("com.ss.android.lark.flutter.plugin.mira.FlutterMiraPlugin");
            // The key IFlutterPlugin is also under meego.base, and its value is in
            // flutter.plugin.mira. This entry is separate from FlutterPluginApi just above,
            // although the key names look alike.
            map.put("com.ss.android.lark.meego.base.IFlutterPlugin", implSet);
        }

        {
            // com.ss.android.lark.applink.AppLinkDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.applink.ApplinkDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.applink.ApplinkDependencyImpl");
            // The value is spelled ApplinkDependencyImpl, with a lowercase l, while the key is
            // AppLinkDependency. Case counts for both strings, so each must keep its class's exact
            // spelling.
            map.put("com.ss.android.lark.applink.AppLinkDependency", implSet);
        }

        {
            // com.ss.android.lark.flutter.container.api.ILKFlutterDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.flutter.dock.flutter.LKFlutterDependencyImpl
            implSet.add("com.ss.android.lark.flutter.dock.flutter.LKFlutterDependencyImpl");
            // One candidate under flutter.dock.flutter for a key in flutter.container.api. The
            // same flutter.dock tree also supplies one of the URL pre-interceptors below.
            map.put("com.ss.android.lark.flutter.container.api.ILKFlutterDependency", implSet);
        }

        {
            // com.suite.lark.platform.component.cta.dependency.ICTADependency
            Set<String> implSet = new HashSet<>();
            // com.suite.lark.platform.component.cta.assembly.CTADependency
            implSet.add("com.suite.lark.platform.component.cta.assembly.CTADependency");
            // The key and the value are both under com.suite.lark.platform.component.cta, the
            // value in the assembly subpackage. The set holds one name.
            map.put("com.suite.lark.platform.component.cta.dependency.ICTADependency", implSet);
        }

        {
            // com.ss.android.lark.enterprisenotice.dependency.EnterpriseNoticeDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.enterprisenotice.assembly.EnterpriseNoticeDependencyImpl
            implSet.add("com.ss.android.lark.enterprisenotice.assembly.EnterpriseNoticeDependencyImpl");
            map.put("com.ss.android.lark.enterprisenotice.dependency.EnterpriseNoticeDependency", implSet);
        }

        {
            // com.ss.android.lark.player.player.IPlayerDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chat.service.impl.mediaplay.depend.VideoPlayerDependency
            implSet.add("com.ss.android.lark.chat.service.impl.mediaplay.depend.VideoPlayerDependency");
            // The key is under player.player and the value under
            // chat.service.impl.mediaplay.depend. The value's path is long, and a typo anywhere in
            // it would show up only where the name is resolved.
            map.put("com.ss.android.lark.player.player.IPlayerDependency", implSet);
        }

        {
            // com.ss.android.lark.videosend.bridge.IVideoSendDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chat.service.impl.mediasend.depend.VideoSendDependency
            implSet.add("com.ss.android.lark.chat.service.impl.mediasend.depend.VideoSendDependency");
            // This entry mirrors the player entry: the key is under videosend.bridge and the value
            // under chat.service.impl.mediasend.depend. Each entry has its own set.
            map.put("com.ss.android.lark.videosend.bridge.IVideoSendDependency", implSet);
        }

        {
            // com.suite.lark.splash.api.ISplashApi
            Set<String> implSet = new HashSet<>();
            // com.suite.lark.splash.SplashModule
            implSet.add("com.suite.lark.splash.SplashModule");
            // The splash key and value share com.suite.lark.splash. The set holds one name, so a
            // reader of this key gets one candidate.
            map.put("com.suite.lark.splash.api.ISplashApi", implSet);
        }

        {
            // com.ss.android.lark.turtle.card.dependency.TurtleCardDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.turtle.card.assembly.impl.TurtleCardDependencyImpl
            implSet.add("com.ss.android.lark.turtle.card.assembly.impl.TurtleCardDependencyImpl");
            // The key is under turtle.card.dependency and the value under
            // turtle.card.assembly.impl. The set holds one name, stored verbatim.
            map.put("com.ss.android.lark.turtle.card.dependency.TurtleCardDependency", implSet);
        }

        {
            // com.ss.android.lark.browser.interceptor.web.container.IWebContainerUrlPreIntercept
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.flutter.dock.web.container.FlutterWebUrlPreInterceptor
            implSet.add("com.ss.android.lark.flutter.dock.web.container.FlutterWebUrlPreInterceptor");
            // com.ss.android.lark.onesideweb.impl.browser.WebAppUrlPreInterceptor
            implSet.add("com.ss.android.lark.onesideweb.impl.browser.WebAppUrlPreInterceptor");
            // com.ss.android.lark.integrator.ccm.discover.RecommendDetailedUrlPreInterceptor
            implSet.add("com.ss.android.lark.integrator.ccm.discover.RecommendDetailedUrlPreInterceptor");
            // com.bytedance.ee.bear.renvilix.formoptimize.FormsUrlPreInterceptor
            implSet.add("com.bytedance.ee.bear.renvilix.formoptimize.FormsUrlPreInterceptor");
            // Four names from four different package trees are stored here, one of them under
            // com.bytedance.ee.bear. The set keeps no order, so if these names are used in
            // sequence, that sequence must come from somewhere other than this map. Swapping the
            // add lines above changes nothing that can be seen through the set.
            map.put("com.ss.android.lark.browser.interceptor.web.container.IWebContainerUrlPreIntercept", implSet);
        }

        {
            // com.ss.android.lark.meego.api.IMeegoApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.MeegoModule
            implSet.add("com.ss.android.lark.meego.wrapper.MeegoModule");
            // MeegoModule sits in meego.wrapper. This entry starts a run of meego keys whose
            // values are all in meego.wrapper or its module.depimpl subpackage, each registered in
            // its own set.
            map.put("com.ss.android.lark.meego.api.IMeegoApi", implSet);
        }

        {
            // com.ss.android.lark.setting.dependency.ISettingModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.setting.SettingModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.setting.SettingModuleDependencyImpl");
            // The key is the setting module dependency, with one value under
            // framework.assembly.setting. It is a separate entry from the setting.api key further
            // down.
            map.put("com.ss.android.lark.setting.dependency.ISettingModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.meego.api.IMeegoDevToolDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoDevToolDepImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoDevToolDepImpl");
            // The key is MeegoDevToolDep, and its value ends in Impl in
            // meego.wrapper.module.depimpl. The set holds one name.
            map.put("com.ss.android.lark.meego.api.IMeegoDevToolDep", implSet);
        }

        {
            // com.ss.android.lark.meego.export.IMeegoFeatureGatingDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoFeatureGatingDependencyImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoFeatureGatingDependencyImpl");
            // This feature-gating key is under meego.export. It is a different string from the
            // app-wide IFeatureGatingModuleDependency key above, so the two never collide in the
            // map.
            map.put("com.ss.android.lark.meego.export.IMeegoFeatureGatingDependency", implSet);
        }

        {
            // com.ss.android.lark.meego.network.dep.MeegoNetworkDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoNetworkDepImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoNetworkDepImpl");
            map.put("com.ss.android.lark.meego.network.dep.MeegoNetworkDep", implSet);
        }

        {
            // com.ss.android.lark.meego.export.IMeegoPluginDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoPluginDependencyImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoPluginDependencyImpl");
            // The key is the plugin dependency under meego.export, with one value in
            // meego.wrapper.module.depimpl. The entry is independent of the others in this meego
            // run.
            map.put("com.ss.android.lark.meego.export.IMeegoPluginDependency", implSet);
        }

        {
            // com.ss.android.lark.meego.push.dep.IMeegoPushDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoPushDepImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoPushDepImpl");
            // The key IMeegoPushDep is under meego.push.dep. It is distinct from
            // IMeegoPushPluginDependency, registered earlier, and each holds its own single name.
            map.put("com.ss.android.lark.meego.push.dep.IMeegoPushDep", implSet);
        }

        {
            // com.ss.android.lark.meego.userstrategy.dep.MeegoUserStrategyDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoUserStrategyDepImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoUserStrategyDepImpl");
            // This is the last of the depimpl values in the meego run; the key is
            // MeegoUserStrategyDep. After this put the map holds 59 keys.
            map.put("com.ss.android.lark.meego.userstrategy.dep.MeegoUserStrategyDep", implSet);
        }

        {
            // dependency.MeegoUserStrategyDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.meego.wrapper.module.depimpl.MeegoUserStrategyDepImpl
            implSet.add("com.ss.android.lark.meego.wrapper.module.depimpl.MeegoUserStrategyDepImpl");
            // The name PreRequestManager looks the user-strategy dependency up by.
            map.put("dependency.MeegoUserStrategyDep", implSet);
        }

        {
            // app.document.list.DocumentDao
            Set<String> implSet = new HashSet<>();
            // app.document.list.InMemoryDocumentDao
            implSet.add("app.document.list.InMemoryDocumentDao");
            // One per user container, loaded through ComponentLoader.
            map.put("app.document.list.DocumentDao", implSet);
        }

        {
            // app.docs.config.DocsUrlConfig
            Set<String> implSet = new HashSet<>();
            // app.docs.config.DocsUrlConfigImpl
            implSet.add("app.docs.config.DocsUrlConfigImpl");
            // One per user container, loaded through ComponentLoader.
            map.put("app.docs.config.DocsUrlConfig", implSet);
        }

        {
            // blockrender.RenderProvider
            Set<String> implSet = new HashSet<>();
            // app.blockit.WPBlockComponentRenderProvider
            implSet.add("app.blockit.WPBlockComponentRenderProvider");
            // Renders the blocks of workplace pages.
            map.put("blockrender.RenderProvider", implSet);
        }

        {
            // com.ss.android.lark.camera_export.ILarkCameraDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.camera.LarkCameraModuleDependency
            implSet.add("com.ss.android.lark.framework.assembly.camera.LarkCameraModuleDependency");
            // The key is under camera_export and the value, LarkCameraModuleDependency, is under
            // framework.assembly.camera. The set holds one candidate.
            map.put("com.ss.android.lark.camera_export.ILarkCameraDependency", implSet);
        }

        {
            // com.ss.android.lark.search.api.ISearchAPI
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.search.assembly.ISearchApiImpl
            implSet.add("com.ss.android.lark.search.assembly.ISearchApiImpl");
            // com.ss.android.lark.search.api.SearchApiMock
            implSet.add("com.ss.android.lark.search.api.SearchApiMock");
            // Two names are registered: the assembly class ISearchApiImpl, and SearchApiMock in
            // the key's own api package. Both are always in the set, so choosing the mock or the
            // real class depends on logic elsewhere, not on anything this table encodes.
            map.put("com.ss.android.lark.search.api.ISearchAPI", implSet);
        }

        {
            // com.ss.android.lark.inline.ai.api.IInlineAIApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.inline.ai.InlineAIApiImpl
            implSet.add("com.ss.android.lark.inline.ai.InlineAIApiImpl");
            // The inline AI key is in inline.ai.api and its value sits one package up, in
            // inline.ai. The set holds one name.
            map.put("com.ss.android.lark.inline.ai.api.IInlineAIApi", implSet);
        }

        {
            // inlineaiservice.InlineAIService
            Set<String> implSet = new HashSet<>();
            // inlineaiservice.InlineAIServiceImpl
            implSet.add("inlineaiservice.InlineAIServiceImpl");
            // The inline AI UI that mail compose loads; key and value share the inlineaiservice package.
            map.put("inlineaiservice.InlineAIService", implSet);
        }

        {
            // com.ss.android.lark.mm.module.recordv2.api.MmRecordingApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.mm.module.recordv2.api.MmRecordingApiImpl
            implSet.add("com.ss.android.lark.mm.module.recordv2.api.MmRecordingApiImpl");
            // The Minutes recording API; ComponentLoader makes it per user and injects its session manager.
            map.put("com.ss.android.lark.mm.module.recordv2.api.MmRecordingApi", implSet);
        }

        {
            // com.ss.android.lark.myai.api.MyAIApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.myai.api.MyAIApiImpl
            implSet.add("com.ss.android.lark.myai.api.MyAIApiImpl");
            // One user's MyAI; MyAIApiProxy loads it from each user's container.
            map.put("com.ss.android.lark.myai.api.MyAIApi", implSet);
        }

        {
            // com.ss.android.lark.myai.export.MyAIService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.myai.service.MyAIServiceImpl
            implSet.add("com.ss.android.lark.myai.service.MyAIServiceImpl");
            // One user's MyAI backend service; MyAIServiceProxy loads it from each user's container.
            map.put("com.ss.android.lark.myai.export.MyAIService", implSet);
        }

        {
            // com.ss.android.lark.onesideweb.api.IWebAppContainerApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.onesideweb.impl.WebAppContainerApiImpl
            implSet.add("com.ss.android.lark.onesideweb.impl.WebAppContainerApiImpl");
            // The key and the value are both under onesideweb, the value in its impl subpackage.
            // The same tree also supplies a URL pre-interceptor and an IM extension registered
            // elsewhere.
            map.put("com.ss.android.lark.onesideweb.api.IWebAppContainerApi", implSet);
        }

        {
            // com.ss.android.lark.search.dependency.ISearchModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.search.assembly.SearchModuleDependencyImpl
            implSet.add("com.ss.android.lark.search.assembly.SearchModuleDependencyImpl");
            // The search module dependency is a different key from ISearchAPI above. Its single
            // value is in search.assembly, the same package as the real ISearchAPI entry.
            map.put("com.ss.android.lark.search.dependency.ISearchModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.notification.export.offline.IOfflineExtraParserExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.calendar.impl.wrapper.notification.CalendarOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.calendar.impl.wrapper.notification.CalendarOfflineExtraParserExtension");
            // com.ss.android.lark.subscription_news.pass_through.SubscriptionNewsOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.subscription_news.pass_through.SubscriptionNewsOfflineExtraParserExtension");
            // com.ss.android.lark.todo.impl.features.remind.notification.offline.pass_through.TodoOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.todo.impl.features.remind.notification.offline.pass_through.TodoOfflineExtraParserExtension");
            // com.ss.android.lark.notification.push_diagnose.offlinepush.pass_through.PushDiagnoseOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.notification.push_diagnose.offlinepush.pass_through.PushDiagnoseOfflineExtraParserExtension");
            // com.bytedance.ee.bear.lark.notification.docfeed.offline.DocOfflineExtraParserExtension
            implSet.add("com.bytedance.ee.bear.lark.notification.docfeed.offline.DocOfflineExtraParserExtension");
            // com.ss.android.lark.feed.openfeed.notification.offline.OpenAppFeedOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.feed.openfeed.notification.offline.OpenAppFeedOfflineExtraParserExtension");
            // com.ss.android.lark.notification.offlinepush.pass_through.ThreadOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.notification.offlinepush.pass_through.ThreadOfflineExtraParserExtension");
            // com.ss.android.lark.notification.offlinepush.pass_through.ReplyInThreadOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.notification.offlinepush.pass_through.ReplyInThreadOfflineExtraParserExtension");
            // com.ss.android.lark.notification.offlinepush.pass_through.ChatOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.notification.offlinepush.pass_through.ChatOfflineExtraParserExtension");
            // com.ss.android.lark.mail.notification.offline.MailOfflineExtraParserExtension
            implSet.add("com.ss.android.lark.mail.notification.offline.MailOfflineExtraParserExtension");
            map.put("com.ss.android.lark.notification.export.offline.IOfflineExtraParserExtension", implSet);
        }

        {
            // com.ss.android.lark.notification.export.offline.IOfflineExtraParser
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.calendar.impl.wrapper.notification.CalendarOfflineExtraParser
            implSet.add("com.ss.android.lark.calendar.impl.wrapper.notification.CalendarOfflineExtraParser");
            // com.ss.android.lark.subscription_news.pass_through.SubscriptionNewsOfflineExtraParser
            implSet.add("com.ss.android.lark.subscription_news.pass_through.SubscriptionNewsOfflineExtraParser");
            // com.ss.android.lark.todo.impl.features.remind.notification.offline.pass_through.TodoOfflineExtraParser
            implSet.add("com.ss.android.lark.todo.impl.features.remind.notification.offline.pass_through.TodoOfflineExtraParser");
            // com.ss.android.lark.notification.push_diagnose.offlinepush.pass_through.PushDiagnoseOfflineExtraParser
            implSet.add("com.ss.android.lark.notification.push_diagnose.offlinepush.pass_through.PushDiagnoseOfflineExtraParser");
            // com.bytedance.ee.bear.lark.notification.docfeed.offline.DocOfflineExtraParser
            implSet.add("com.bytedance.ee.bear.lark.notification.docfeed.offline.DocOfflineExtraParser");
            // com.ss.android.lark.feed.openfeed.notification.offline.OpenFeedOfflineExtraParser
            implSet.add("com.ss.android.lark.feed.openfeed.notification.offline.OpenFeedOfflineExtraParser");
            // com.ss.android.lark.notification.offlinepush.pass_through.ThreadOfflineExtraParser
            implSet.add("com.ss.android.lark.notification.offlinepush.pass_through.ThreadOfflineExtraParser");
            // com.ss.android.lark.notification.offlinepush.pass_through.ChatOfflineExtraParser
            implSet.add("com.ss.android.lark.notification.offlinepush.pass_through.ChatOfflineExtraParser");
            // com.ss.android.lark.mail.notification.offline.MailOfflineExtraParser
            implSet.add("com.ss.android.lark.mail.notification.offline.MailOfflineExtraParser");
            // Nine parser names, one for each source package in the extension set above except
            // reply-in-thread. The two keys are separate entries with separate sets, so adding a
            // name to one never adds it to the other; keeping them in step takes two edits.
            map.put("com.ss.android.lark.notification.export.offline.IOfflineExtraParser", implSet);
        }

        {
            // com.ss.android.lark.biz.im.api.flag.FlagMessagePinContentBinder
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.thread.FlagThreadMergeForwardBinder
            implSet.add("com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.thread.FlagThreadMergeForwardBinder");
            // com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.replyinthread.FlagReplyInThreadMergeForwardBinder
            implSet.add("com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.replyinthread.FlagReplyInThreadMergeForwardBinder");
            // com.ss.android.lark.pin.impl.v3.binder.holderview.profile.FlagProfilerBinder
            implSet.add("com.ss.android.lark.pin.impl.v3.binder.holderview.profile.FlagProfilerBinder");
            // com.ss.android.lark.pin.impl.v3.binder.holderview.groupcard.FlagGroupCardBinder
            implSet.add("com.ss.android.lark.pin.impl.v3.binder.holderview.groupcard.FlagGroupCardBinder");
            // com.ss.android.lark.calendar.impl.wrapper.chat.messagecard.pin.FlagShareCalendarEventBinder
            implSet.add("com.ss.android.lark.calendar.impl.wrapper.chat.messagecard.pin.FlagShareCalendarEventBinder");
            // com.ss.android.lark.calendar.impl.wrapper.chat.messagecard.pin.FlagCalendarGeneralCardBinder
            implSet.add("com.ss.android.lark.calendar.impl.wrapper.chat.messagecard.pin.FlagCalendarGeneralCardBinder");
            // com.ss.android.lark.todo.impl.features.messagecard.pin.FlagTodoBinder
            implSet.add("com.ss.android.lark.todo.impl.features.messagecard.pin.FlagTodoBinder");
            // com.ss.android.lark.vote.message.pin.FlagVoteBinder
            implSet.add("com.ss.android.lark.vote.message.pin.FlagVoteBinder");
            // com.ss.android.lark.message.card.pin.FlagCardBinder
            implSet.add("com.ss.android.lark.message.card.pin.FlagCardBinder");
            map.put("com.ss.android.lark.biz.im.api.flag.FlagMessagePinContentBinder", implSet);
        }

        {
            // com.larksuite.component.webapp_api.download.IWebBlobFileDownloader
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.webview.container.impl.download.WebBlobFileDownloadImpl
            implSet.add("com.larksuite.component.webview.container.impl.download.WebBlobFileDownloadImpl");
            // The key is under webapp_api.download and the value under
            // webview.container.impl.download. The blob downloader is a different key from the
            // plain file downloader further down.
            map.put("com.larksuite.component.webapp_api.download.IWebBlobFileDownloader", implSet);
        }

        {
            // com.ss.android.lark.appcenter.component.IWorkplaceApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.appcenter.WorkplaceApiImp
            implSet.add("com.ss.android.appcenter.WorkplaceApiImp");
            // The value, WorkplaceApiImp, is stored exactly as written. Its package,
            // com.ss.android.appcenter, differs from the key's lark.appcenter path, so neither
            // string can be derived from the other.
            map.put("com.ss.android.lark.appcenter.component.IWorkplaceApi", implSet);
        }

        {
            // com.ss.android.lark.browser.interfaces.IWebBrowser
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.webview.WebBrowserImpl
            implSet.add("com.larksuite.component.webview.WebBrowserImpl");
            // The web browser key is under browser.interfaces, and its value is under
            // com.larksuite.component.webview. The set holds one name.
            map.put("com.ss.android.lark.browser.interfaces.IWebBrowser", implSet);
        }

        {
            // com.larksuite.component.webapp_api.download.IWebFileDownloader
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.webapp.download.WebFileDownloaderImpl
            implSet.add("com.bytedance.ee.webapp.download.WebFileDownloaderImpl");
            // This file downloader key is in the same webapp_api.download package as the blob
            // downloader above but is a separate string. Its value lives under
            // com.bytedance.ee.webapp.
            map.put("com.larksuite.component.webapp_api.download.IWebFileDownloader", implSet);
        }

        {
            // com.larksuite.component.webapp_api.interfaces.IWebApp
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.webapp.impl.WebAppImpl
            implSet.add("com.bytedance.ee.webapp.impl.WebAppImpl");
            // com.larksuite.component.webapp_api.WebAppDefaultImpl
            implSet.add("com.larksuite.component.webapp_api.WebAppDefaultImpl");
            // Two names, WebAppImpl and WebAppDefaultImpl, the second in the key's own webapp_api
            // package. Like the real-and-mock pairs, both stay in the set, and nothing here ranks
            // one above the other.
            map.put("com.larksuite.component.webapp_api.interfaces.IWebApp", implSet);
        }

        {
            // com.ss.android.lark.inline.ai.imageviewer.IImageViewer
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.inline.ai.ui.imageviewer.ImageViewerImpl
            implSet.add("com.ss.android.lark.inline.ai.ui.imageviewer.ImageViewerImpl");
            // The image viewer key is under inline.ai.imageviewer and its value under
            // inline.ai.ui.imageviewer. The extra ui segment is part of the value's exact name.
            map.put("com.ss.android.lark.inline.ai.imageviewer.IImageViewer", implSet);
        }

        {
            // com.ss.android.lark.appcenter.component.IWPComponentIntegrateApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.appcenter.integrate.WPComponentIntegrateImpl
            implSet.add("com.ss.android.lark.appcenter.integrate.WPComponentIntegrateImpl");
            // The key for workplace component integration is under appcenter.component, and its
            // value under appcenter.integrate. The set holds one name.
            map.put("com.ss.android.lark.appcenter.component.IWPComponentIntegrateApi", implSet);
        }

        {
            // com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.security.compliance.assembly.SecurityComplianceModuleDependencyImpl
            implSet.add("com.ss.android.lark.integrator.security.compliance.assembly.SecurityComplianceModuleDependencyImpl");
            // com.ss.android.lark.security.integrator.export.SecurityComplianceModuleDependencyNoop
            implSet.add("com.ss.android.lark.security.integrator.export.SecurityComplianceModuleDependencyNoop");
            // Two names: the integrator's Impl and a Noop in the key's own export package. Their
            // order when iterated is hash order, not add order, so position does not mark either
            // one as the default.
            map.put("com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.contract.ISecurityUtils
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.bear.document.security.SecurityUtils
            implSet.add("com.bytedance.ee.bear.document.security.SecurityUtils");
            // The key is under com.bytedance.ee.bear.contract and the value under
            // document.security. The set holds one name.
            map.put("com.bytedance.ee.bear.contract.ISecurityUtils", implSet);
        }

        {
            // com.ss.android.lark.setting.api.ISettingApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.setting.SettingApiImpl
            implSet.add("com.ss.android.lark.setting.SettingApiImpl");
            // This ISettingApi key is under setting.api. It is a different string from the
            // alchemy.setting ISettingApi key near the end, so both entries exist side by side
            // with different values.
            map.put("com.ss.android.lark.setting.api.ISettingApi", implSet);
        }

        {
            // com.ss.android.lark.search.widget.dependency.SearchWidgetModuleDependency$ISearchWidgetModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.search.widget.assembly.SearchWidgetModuleDependencyInitor
            implSet.add("com.ss.android.lark.search.widget.assembly.SearchWidgetModuleDependencyInitor");
            // The key is nested inside SearchWidgetModuleDependency and written with a dollar
            // sign. The value's name ends in Initor and is stored as written.
            map.put("com.ss.android.lark.search.widget.dependency.SearchWidgetModuleDependency$ISearchWidgetModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.searchcommon.SearchCommonModuleDependency$ISearchCommonModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.searchcommon.assembly.SearchCommonModuleDependencyInitor
            implSet.add("com.ss.android.lark.searchcommon.assembly.SearchCommonModuleDependencyInitor");
            // The key is nested inside SearchCommonModuleDependency. Its value also ends in
            // Initor, in searchcommon.assembly.
            map.put("com.ss.android.lark.searchcommon.SearchCommonModuleDependency$ISearchCommonModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.imageocr_export.IIMageOCRDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.imageocr.ImageOCRModuleDependency
            implSet.add("com.ss.android.lark.framework.assembly.imageocr.ImageOCRModuleDependency");
            // The key IIMageOCRDependency keeps that exact capitalization, so a lookup must use it
            // as written. The value is in framework.assembly.imageocr.
            map.put("com.ss.android.lark.imageocr_export.IIMageOCRDependency", implSet);
        }

        {
            // com.larksuite.component.blockit.IBlockitDependencyAPI
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.openplatform.core.container.impl.BlockitDependencyImpl
            implSet.add("com.larksuite.component.openplatform.core.container.impl.BlockitDependencyImpl");
            // The key IBlockitDependencyAPI maps to a class under
            // openplatform.core.container.impl. It is a different key from BlockitDependency
            // further down, and each has its own value.
            map.put("com.larksuite.component.blockit.IBlockitDependencyAPI", implSet);
        }

        {
            // com.ss.android.lark.WidgetModuleDependency$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.widget.WidgetModuleDependencyInitor
            implSet.add("com.ss.android.lark.framework.assembly.widget.WidgetModuleDependencyInitor");
            // This nested IDependency key sits directly under com.ss.android.lark. Its outer class
            // name differs from the other IDependency keys, so the full strings differ and the
            // entries stay separate.
            map.put("com.ss.android.lark.WidgetModuleDependency$IDependency", implSet);
        }

        {
            // com.ss.android.lark.widget.RichTextModuleDependency$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.richtext.RichTextModuleDependencyInitor
            implSet.add("com.ss.android.lark.framework.assembly.richtext.RichTextModuleDependencyInitor");
            // The key is the nested dependency of RichTextModuleDependency, and its value is an
            // Initor under framework.assembly.richtext. The set holds one name.
            map.put("com.ss.android.lark.widget.RichTextModuleDependency$IDependency", implSet);
        }

        {
            // com.ss.android.lark.photoeditor.dependency.IPhotoEditorDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.photoeditor.LarkPhotoEditorModuleDependencyInitor
            implSet.add("com.ss.android.lark.framework.assembly.photoeditor.LarkPhotoEditorModuleDependencyInitor");
            // The photo editor dependency has one value, whose name ends in Initor. Both strings
            // must be edited by hand if either class moves.
            map.put("com.ss.android.lark.photoeditor.dependency.IPhotoEditorDependency", implSet);
        }

        {
            // com.ss.android.lark.keyboard.plugin.tool.at.KeyboardAtModule$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardAtDependency
            implSet.add("com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardAtDependency");
            // The key is nested in KeyboardAtModule. It starts four keyboard plugin keys whose
            // values are all in framework.assembly.keyboard_biz, each with its own single-name
            // set.
            map.put("com.ss.android.lark.keyboard.plugin.tool.at.KeyboardAtModule$IDependency", implSet);
        }

        {
            // com.ss.android.lark.keyboard.plugin.tool.face.KeyboardEmojiModule$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardEmojiDependency
            implSet.add("com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardEmojiDependency");
            // The key is nested in KeyboardEmojiModule, and its value is in keyboard_biz. This is
            // an independent set; it shares no object with its neighbors.
            map.put("com.ss.android.lark.keyboard.plugin.tool.face.KeyboardEmojiModule$IDependency", implSet);
        }

        {
            // com.ss.android.lark.keyboard.plugin.tool.photo.KeyboardPhotoModule$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardPhotoDependency
            implSet.add("com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardPhotoDependency");
            // The key is nested in KeyboardPhotoModule. Like the keys around it, it uses the
            // dollar form, so callers must build the key with the binary name.
            map.put("com.ss.android.lark.keyboard.plugin.tool.photo.KeyboardPhotoModule$IDependency", implSet);
        }

        {
            // com.ss.android.lark.keyboard.plugin.tool.voice.KeyboardVoiceModule$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardVoiceDependency
            implSet.add("com.ss.android.lark.framework.assembly.keyboard_biz.KeyboardVoiceDependency");
            // The key is nested in KeyboardVoiceModule, the last of the four keyboard plugin keys.
            // The set holds one candidate.
            map.put("com.ss.android.lark.keyboard.plugin.tool.voice.KeyboardVoiceModule$IDependency", implSet);
        }

        {
            // com.suite.lark.platform.component.widget_biz_userstatus.dependency.IUserStatusDependency
            Set<String> implSet = new HashSet<>();
            // com.suite.lark.platform.component.widget_biz_userstatus_assembly.UserStatusDependencyImpl
            implSet.add("com.suite.lark.platform.component.widget_biz_userstatus_assembly.UserStatusDependencyImpl");
            // The user status key and value are both under com.suite.lark.platform.component, in
            // packages that differ only by their dependency and assembly suffixes.
            map.put("com.suite.lark.platform.component.widget_biz_userstatus.dependency.IUserStatusDependency", implSet);
        }

        {
            // com.ss.android.lark.forwardv3.dependency.IForwardNewDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.forwardnewassembly.ForwardNewDependency
            implSet.add("com.ss.android.lark.forwardnewassembly.ForwardNewDependency");
            // The forwardv3 dependency key maps to one class in forwardnewassembly. It is a
            // different key from the forwardv2 dependency further down.
            map.put("com.ss.android.lark.forwardv3.dependency.IForwardNewDependency", implSet);
        }

        {
            // com.ss.android.lark.diskmanage.cipher.CipherManager$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.diskmange.DiskManageModuleDependencyInitor
            implSet.add("com.ss.android.lark.framework.assembly.diskmange.DiskManageModuleDependencyInitor");
            // The key is nested inside CipherManager. The value's package segment, diskmange, is
            // part of its exact name and must stay as written.
            map.put("com.ss.android.lark.diskmanage.cipher.CipherManager$IDependency", implSet);
        }

        {
            // com.ss.android.lark.meego.base.dep.MeegoBizDep
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.meego.MeegoBizDepImpl
            implSet.add("com.ss.android.lark.integrator.meego.MeegoBizDepImpl");
            // The key MeegoBizDep is under meego.base.dep, and its value is under
            // integrator.meego, outside the meego.wrapper tree used by the other meego entries.
            map.put("com.ss.android.lark.meego.base.dep.MeegoBizDep", implSet);
        }

        {
            // com.ss.android.lark.forwardv2.dependency.IForwardModuleDependencyV2
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.forwardv2_assemble.ForwardDependencyImplV2
            implSet.add("com.ss.android.lark.forwardv2_assemble.ForwardDependencyImplV2");
            // The forwardv2 dependency's value is in forwardv2_assemble. That package also
            // supplies the forward lifecycle plugin registered near the end.
            map.put("com.ss.android.lark.forwardv2.dependency.IForwardModuleDependencyV2", implSet);
        }

        {
            // com.ss.android.lark.widget.photopicker.PhotoPickerModuleDependency$IDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.photopicker.PhotoPickerModuleDependencyImplProxy
            implSet.add("com.ss.android.lark.framework.assembly.photopicker.PhotoPickerModuleDependencyImplProxy");
            // The photo picker key is nested and written with a dollar sign. The value's name ends
            // in ImplProxy. The set holds one name.
            map.put("com.ss.android.lark.widget.photopicker.PhotoPickerModuleDependency$IDependency", implSet);
        }

        {
            // com.ss.android.lark.minutes.api.IVcLiveApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.live.LiveApiImpl
            implSet.add("com.ss.android.lark.integrator.live.LiveApiImpl");
            // The key IVcLiveApi is under minutes.api, and its value LiveApiImpl is under
            // integrator.live. Package names on the two sides differ, and only this put links
            // them.
            map.put("com.ss.android.lark.minutes.api.IVcLiveApi", implSet);
        }

        {
            // com.ss.android.lark.helpdesk_api.IHelpdeskApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.helpdesk.HelpdeskApiImpl
            implSet.add("com.ss.android.lark.integrator.helpdesk.HelpdeskApiImpl");
            // The helpdesk API key is in helpdesk_api, and its value is in integrator.helpdesk.
            // The set holds one candidate.
            map.put("com.ss.android.lark.helpdesk_api.IHelpdeskApi", implSet);
        }

        {
            // com.ss.android.lark.helpdesk.dependency.IHelpdeskModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.helpdesk.HelpdeskModuleProvider$HelpdeskModuleDependencyImpl
            implSet.add("com.ss.android.lark.integrator.helpdesk.HelpdeskModuleProvider$HelpdeskModuleDependencyImpl");
            // The helpdesk dependency's value is nested inside HelpdeskModuleProvider and written
            // with a dollar sign. This is a separate entry from the helpdesk API key.
            map.put("com.ss.android.lark.helpdesk.dependency.IHelpdeskModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.live.depend.IVcLiveDepend
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.live.LiveDependencyInjector$VcLiveDependImpl
            implSet.add("com.ss.android.lark.integrator.live.LiveDependencyInjector$VcLiveDependImpl");
            // The live dependency's value is nested inside LiveDependencyInjector. Like other
            // nested names here, it must use the dollar form to match Class.getName.
            map.put("com.ss.android.lark.live.depend.IVcLiveDepend", implSet);
        }

        {
            // com.ss.android.lark.minutes.api.IMinutesApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.minutes.MinutesApiImpl
            implSet.add("com.ss.android.lark.integrator.minutes.MinutesApiImpl");
            // The minutes API key shares the minutes.api package with IVcLiveApi but is a separate
            // entry, with its own set.
            map.put("com.ss.android.lark.minutes.api.IMinutesApi", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IBDTuringService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.biz_variant.BDTuringServiceImpl
            implSet.add("com.ss.android.lark.passport.biz_variant.BDTuringServiceImpl");
            // The turing service key is under signinsdk_api.interfaces, and its value is in
            // passport.biz_variant, alongside the Google login and one-key login values.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IBDTuringService", implSet);
        }

        {
            // com.ss.android.lark.mm.depend.IMmDepend
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.minutes.MinutesDependencyInjector$MmDependImpl
            implSet.add("com.ss.android.lark.integrator.minutes.MinutesDependencyInjector$MmDependImpl");
            // The key IMmDepend maps to a class nested inside MinutesDependencyInjector. The set
            // holds one name.
            map.put("com.ss.android.lark.mm.depend.IMmDepend", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IGoogleLoginService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.biz_variant.GoogleLoginImpl
            implSet.add("com.ss.android.lark.passport.biz_variant.GoogleLoginImpl");
            // The Google login service key maps to a class in passport.biz_variant. Each of the
            // biz_variant entries is stored in its own set.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IGoogleLoginService", implSet);
        }

        {
            // com.ss.android.lark.subscription_news.dependency.ISubscriptionNewsDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.subscription_news_assembly.SubscriptionNewDependencyImpl
            implSet.add("com.ss.android.lark.subscription_news_assembly.SubscriptionNewDependencyImpl");
            // The value SubscriptionNewDependencyImpl is stored exactly as spelled, under
            // subscription_news_assembly. The set holds one name.
            map.put("com.ss.android.lark.subscription_news.dependency.ISubscriptionNewsDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IOneKeyLoginService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.biz_variant.OneKeyLoginService
            implSet.add("com.ss.android.lark.passport.biz_variant.OneKeyLoginService");
            // The one-key login service key maps to a class in passport.biz_variant, the third
            // value from that package.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IOneKeyLoginService", implSet);
        }

        {
            // com.ss.android.lark.monitor.IMonitorModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.monitor.MonitorModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.monitor.MonitorModuleDependencyImpl");
            // The monitor module dependency has one value under framework.assembly.monitor. Its
            // set is independent of all others.
            map.put("com.ss.android.lark.monitor.IMonitorModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.wschannel.dependency.IWschannelModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.wschannel.WschannelModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.wschannel.WschannelModuleDependencyImpl");
            // The wschannel module dependency has one value under framework.assembly.wschannel.
            // Keys and values keep that lowercase spelling.
            map.put("com.ss.android.lark.wschannel.dependency.IWschannelModuleDependency", implSet);
        }

        {
            // com.ss.lark.android.module.offlinepush.v2.dependency.IOfflinePushDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.offlinepush.v2.OfflinePushDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.offlinepush.v2.OfflinePushDependencyImpl");
            // This key's root is com.ss.lark.android, with lark and android in the opposite order
            // from most keys. An exact match is still needed, so that root must be supplied as
            // written.
            map.put("com.ss.lark.android.module.offlinepush.v2.dependency.IOfflinePushDependency", implSet);
        }

        {
            // com.ss.android.lark.drive.dependency.IDriveModuleDependency
            Set<String> implSet = new HashSet<>();
            // DriveModuleDependency
            implSet.add("DriveModuleDependency");
            map.put("com.ss.android.lark.drive.dependency.IDriveModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.safemode.export.api.ISafeModeV2Api
            Set<String> implSet = new HashSet<>();
            // com.larksuite.component.safemode.v2.SafeModeV2ApiImpl
            implSet.add("com.larksuite.component.safemode.v2.SafeModeV2ApiImpl");
            // The safe mode v2 API key is under safemode.export.api, and its value is under
            // com.larksuite.component.safemode.v2. The set holds one name.
            map.put("com.ss.android.lark.safemode.export.api.ISafeModeV2Api", implSet);
        }

        {
            // com.ss.android.lark.ccm_api.ICCMApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.CCMApiImpl
            implSet.add("com.ss.android.lark.integrator.ccm.CCMApiImpl");
            // com.ss.android.lark.ccm_api.CcmApiMock
            implSet.add("com.ss.android.lark.ccm_api.CcmApiMock");
            // The CCM API has a real name and a mock name, like the other api-and-mock pairs. Both
            // are kept in an unordered set, so which one is used is decided outside this table.
            map.put("com.ss.android.lark.ccm_api.ICCMApi", implSet);
        }

        {
            // com.bytedance.ee.bear.basesdk.apisupport.ISdkClaymoreService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.SdkClaymoreServiceImpl
            implSet.add("com.ss.android.lark.integrator.ccm.SdkClaymoreServiceImpl");
            // The key ISdkClaymoreService is under the bytedance basesdk tree, and its value is
            // under integrator.ccm. The set holds one name.
            map.put("com.bytedance.ee.bear.basesdk.apisupport.ISdkClaymoreService", implSet);
        }

        {
            // com.ss.android.lark.guide.dependency.IGuideModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.guide.GuideModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.guide.GuideModuleDependencyImpl");
            // The guide module dependency is a separate key from IGuideApi above. Its value is
            // under framework.assembly.guide.
            map.put("com.ss.android.lark.guide.dependency.IGuideModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.notification_api.INotificationApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.api.impl.NotificationApiImpl
            implSet.add("com.ss.android.lark.notification.api.impl.NotificationApiImpl");
            // The notification API key is under notification_api, and its value is under
            // notification.api.impl. Underscore and dotted paths are different strings.
            map.put("com.ss.android.lark.notification_api.INotificationApi", implSet);
        }

        {
            // com.ss.android.lark.rustinfrabridge.IRustInfraBridgeModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.rust.RustInfraBridgeModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.rust.RustInfraBridgeModuleDependencyImpl");
            // The rust infra bridge dependency has one value under framework.assembly.rust. That
            // package also supplies an experiment extension registered further down.
            map.put("com.ss.android.lark.rustinfrabridge.IRustInfraBridgeModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.notification.dependency.ICoreDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.assembly.CoreDependencyImpl
            implSet.add("com.ss.android.lark.notification.assembly.CoreDependencyImpl");
            // This begins a group of notification.dependency keys whose values are in
            // notification.assembly. This ICoreDependency is distinct from
            // core.dependency.ICoreDependency further down, because the full strings differ.
            map.put("com.ss.android.lark.notification.dependency.ICoreDependency", implSet);
        }

        {
            // com.ss.android.lark.notification.dependency.IIMDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.assembly.IMDependencyImpl
            implSet.add("com.ss.android.lark.notification.assembly.IMDependencyImpl");
            // This is the IM dependency within the notification group. Its value,
            // IMDependencyImpl, is in notification.assembly, and the set holds one name.
            map.put("com.ss.android.lark.notification.dependency.IIMDependency", implSet);
        }

        {
            // com.ss.android.lark.ug.dependency.IUGModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ug.assembly.UGModuleDependency
            implSet.add("com.ss.android.lark.ug.assembly.UGModuleDependency");
            // The UG module dependency key and value are both in the ug tree. The set holds one
            // name.
            map.put("com.ss.android.lark.ug.dependency.IUGModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.notification.dependency.IPassportDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.assembly.PassportDependencyImpl
            implSet.add("com.ss.android.lark.notification.assembly.PassportDependencyImpl");
            // This is the passport dependency for notification. It is a different string from the
            // ccm-side PassportDependencyImpl, which is registered under a bytedance account key.
            map.put("com.ss.android.lark.notification.dependency.IPassportDependency", implSet);
        }

        {
            // com.ss.android.lark.notification.dependency.IVCDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.assembly.VCDependencyImpl
            implSet.add("com.ss.android.lark.notification.assembly.VCDependencyImpl");
            // The VC dependency is the last key of the notification group. Each of the group's
            // keys has its own separate set.
            map.put("com.ss.android.lark.notification.dependency.IVCDependency", implSet);
        }

        {
            // com.ss.android.lark.calendar.api.container.eventdetail.EventDetailViewControllerFactory
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.calendar.calendardetail.LarkVideoMeetingViewControllerFactory
            implSet.add("com.ss.android.lark.integrator.calendar.calendardetail.LarkVideoMeetingViewControllerFactory");
            // The factory key is under calendar.api.container.eventdetail, and its value is under
            // integrator.calendar.calendardetail. The set holds one name.
            map.put("com.ss.android.lark.calendar.api.container.eventdetail.EventDetailViewControllerFactory", implSet);
        }

        {
            // com.ss.android.lark.lark_device.api.ILarkDeviceIdApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.lark_device.impl.LarkDeviceIdServiceCompat
            implSet.add("com.ss.android.lark.lark_device.impl.LarkDeviceIdServiceCompat");
            // The device id API's value has a name ending in Compat, in lark_device.impl. The key
            // is under lark_device.api.
            map.put("com.ss.android.lark.lark_device.api.ILarkDeviceIdApi", implSet);
        }

        {
            // com.ss.android.lark.lark_env.api.ILarkEnvironmentApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.lark_env.impl.LarkEnvironmentCompat
            implSet.add("com.ss.android.lark.lark_env.impl.LarkEnvironmentCompat");
            // The environment API's value also ends in Compat, in lark_env.impl. The set holds one
            // name.
            map.put("com.ss.android.lark.lark_env.api.ILarkEnvironmentApi", implSet);
        }

        {
            // com.ss.android.lark.passport_user.api.IPassportUserApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport_user.impl.PassportUserService
            implSet.add("com.ss.android.lark.passport_user.impl.PassportUserService");
            // The passport user API key is under passport_user.api, and its value is in
            // passport_user.impl, the same module as the user list service key below.
            map.put("com.ss.android.lark.passport_user.api.IPassportUserApi", implSet);
        }

        {
            // com.ss.android.lark.openplatform.openapi.api.dependency.IOpenPlatformLiveCheckDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.openplatform.dependency.OpenPlatformLiveCheckDependencyImpl
            implSet.add("com.ss.android.lark.openplatform.dependency.OpenPlatformLiveCheckDependencyImpl");
            // The open platform live check dependency maps to a class under
            // openplatform.dependency. The set holds one name.
            map.put("com.ss.android.lark.openplatform.openapi.api.dependency.IOpenPlatformLiveCheckDependency", implSet);
        }

        {
            // com.ss.android.lark.ai.dependency.IAIModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ai.ai.AIModuleProvider$AIModuleDependencyImpl
            implSet.add("com.ss.android.lark.ai.ai.AIModuleProvider$AIModuleDependencyImpl");
            // The AI module dependency's value is nested inside AIModuleProvider. The same outer
            // class also supplies an app-link handler extension registered further down.
            map.put("com.ss.android.lark.ai.dependency.IAIModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.KeyboardBaseModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.keyboard.KeyboardBaseDependencyImpl
            implSet.add("com.ss.android.lark.core.keyboard.KeyboardBaseDependencyImpl");
            map.put("com.ss.android.lark.KeyboardBaseModuleDependency", implSet);
        }

        {
            // com.ss.android.vc.action.OutMeetingVcActionHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.action.MeetingPreviewVcActionHandler
            implSet.add("com.ss.android.vc.action.MeetingPreviewVcActionHandler");
            // The key OutMeetingVcActionHandler has one name. The related InMeetingVcActionHandler
            // key further down has two, in its own separate set.
            map.put("com.ss.android.vc.action.OutMeetingVcActionHandler", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IRouterActionFindService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.account_provider.serviceimpl.RouterActionFindService
            implSet.add("com.ss.android.lark.account_provider.serviceimpl.RouterActionFindService");
            // The router action find service's value is under account_provider.serviceimpl. The
            // key is under passport.infra.service.
            map.put("com.ss.android.lark.passport.infra.service.IRouterActionFindService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ICommonService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.account_provider.serviceimpl.CommonServiceImpl
            implSet.add("com.ss.android.lark.account_provider.serviceimpl.CommonServiceImpl");
            // The common service's value is in the same account_provider.serviceimpl package as
            // the router entry above. The two sets are still separate objects.
            map.put("com.ss.android.lark.passport.infra.service.ICommonService", implSet);
        }

        {
            // com.ss.android.lark.auditsdk.IAuditModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.audit.AuditModuleDependencyImpl
            implSet.add("com.ss.android.lark.framework.assembly.audit.AuditModuleDependencyImpl");
            // The audit module dependency has one value under framework.assembly.audit. The set
            // holds one name.
            map.put("com.ss.android.lark.auditsdk.IAuditModuleDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.account.IAccountModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.spi.PassportDependencyImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.spi.PassportDependencyImpl");
            // The key under ee.bear.account maps to a PassportDependencyImpl in
            // integrator.ccm.dependency.spi. It is a different string from the notification
            // PassportDependencyImpl.
            map.put("com.bytedance.ee.bear.account.IAccountModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.chat.core.dependency.ChatCoreDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.chat.core.dependency.ChatCoreDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.chat.core.dependency.ChatCoreDependencyImpl");
            // The chat core dependency has one value under integrator.im.chat.core.dependency. The
            // set holds one candidate.
            map.put("com.ss.android.lark.chat.core.dependency.ChatCoreDependency", implSet);
        }

        {
            // com.larksuite.component.dybrid.h5api.dependency.IH5CoreMonitorApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.H5CoreMonitorImpl
            implSet.add("com.ss.android.lark.integrator.passport.H5CoreMonitorImpl");
            // The H5 core monitor API key is under dybrid.h5api.dependency, and its value is under
            // integrator.passport. The set holds one name.
            map.put("com.larksuite.component.dybrid.h5api.dependency.IH5CoreMonitorApi", implSet);
        }

        {
            // com.ss.android.lark.contact.dependency.IContactModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.contact.ContactModuleDependency
            implSet.add("com.ss.android.lark.core.contact.ContactModuleDependency");
            // The contact module dependency's value is under core.contact. That package also
            // supplies a setting handler factory registered further down.
            map.put("com.ss.android.lark.contact.dependency.IContactModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.core.dependency.IBasicContext
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.core.BasicContextDependencyImpl
            implSet.add("com.ss.android.lark.integrator.core.BasicContextDependencyImpl");
            // This IBasicContext is under core.dependency. It is distinct from the integrator.im
            // IBasicContext key below, because the full names differ.
            map.put("com.ss.android.lark.core.dependency.IBasicContext", implSet);
        }

        {
            // com.bytedance.ee.bear.drive.sdk.service.IDriveSDKDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.DriveSDKDependencyImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.DriveSDKDependencyImpl");
            // The drive SDK dependency key is under the bytedance drive tree, and its value is
            // under integrator.ccm.dependency. The set holds one name.
            map.put("com.bytedance.ee.bear.drive.sdk.service.IDriveSDKDependency", implSet);
        }

        {
            // com.ss.android.lark.filedetail.dependency.IFileDetailModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.filedetail.FileDetailModuleDependency
            implSet.add("com.ss.android.lark.filedetail.FileDetailModuleDependency");
            // The file detail dependency's value, FileDetailModuleDependency, is in the filedetail
            // package. The key is in filedetail.dependency.
            map.put("com.ss.android.lark.filedetail.dependency.IFileDetailModuleDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.lark.dependency.IPreloadDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.di.PreloadDependencyImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.di.PreloadDependencyImpl");
            // The preload dependency's value is in integrator.ccm.dependency.di. The set holds one
            // name.
            map.put("com.bytedance.ee.bear.lark.dependency.IPreloadDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.lark.dependency.IAccountDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.di.AccountDependencyImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.di.AccountDependencyImpl");
            // The account dependency's value is in the same di package as preload. Each key still
            // has its own set.
            map.put("com.bytedance.ee.bear.lark.dependency.IAccountDependency", implSet);
        }

        {
            // com.ss.android.lark.passport_api.IPassportApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.PassportApiImpl
            implSet.add("com.ss.android.lark.integrator.passport.PassportApiImpl");
            // This IPassportApi is under passport_api. It is a different key from
            // ka.passport.api.IPassportApi near the end, so both entries are kept.
            map.put("com.ss.android.lark.passport_api.IPassportApi", implSet);
        }

        {
            // com.ss.android.lark.core.dependency.ICoreDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.core.CoreModuleProvider$CoreDependencyImpl
            implSet.add("com.ss.android.lark.integrator.core.CoreModuleProvider$CoreDependencyImpl");
            // The core dependency's value is nested inside CoreModuleProvider and written with a
            // dollar sign. The set holds one name.
            map.put("com.ss.android.lark.core.dependency.ICoreDependency", implSet);
        }

        {
            // com.ss.android.lark.integrator.im.dependency.IBasicContext
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.BasicContextDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.BasicContextDependencyImpl");
            // This second IBasicContext key is under integrator.im.dependency. Its full string
            // differs from core.dependency.IBasicContext, so both entries exist side by side.
            map.put("com.ss.android.lark.integrator.im.dependency.IBasicContext", implSet);
        }

        {
            // com.ss.android.lark.passport_api.IPassportMonitorApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.PassportMonitorApiImpl
            implSet.add("com.ss.android.lark.integrator.passport.PassportMonitorApiImpl");
            // The passport monitor API's value is in integrator.passport. The set holds one name.
            map.put("com.ss.android.lark.passport_api.IPassportMonitorApi", implSet);
        }

        {
            // com.ss.android.lark.passport_api.IPassportRouterApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.PassportRouterApiImpl
            implSet.add("com.ss.android.lark.integrator.passport.PassportRouterApiImpl");
            // The passport router API's value is in integrator.passport, alongside the monitor and
            // main passport API values.
            map.put("com.ss.android.lark.passport_api.IPassportRouterApi", implSet);
        }

        {
            // com.ss.android.lark.todo_api.ITodoApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.todo.TodoApiImpl
            implSet.add("com.ss.android.lark.integrator.todo.TodoApiImpl");
            // com.ss.android.lark.todo_api.TodoApiMock
            implSet.add("com.ss.android.lark.todo_api.TodoApiMock");
            map.put("com.ss.android.lark.todo_api.ITodoApi", implSet);
        }

        {
            // com.ss.android.lark.ai.hypertranslate.ICal2AIDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ai.translate.hyperTranslate.Cal2AIDependency
            implSet.add("com.ss.android.lark.ai.translate.hyperTranslate.Cal2AIDependency");
            // The key's package segment is hypertranslate in lowercase, while the value's is
            // hyperTranslate. Each string must match its own class's real package, because the
            // comparison is case sensitive.
            map.put("com.ss.android.lark.ai.hypertranslate.ICal2AIDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.renvilix.statistic.IRenvilixStatisticService
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.bear.renvilix.statistic.inner.ClaymoreStatisticServiceImpl
            implSet.add("com.bytedance.ee.bear.renvilix.statistic.inner.ClaymoreStatisticServiceImpl");
            // The renvilix statistic service's value is ClaymoreStatisticServiceImpl, in
            // statistic.inner. The set holds one name.
            map.put("com.bytedance.ee.bear.renvilix.statistic.IRenvilixStatisticService", implSet);
        }

        {
            // com.ss.android.lark.integrator.im.dependency.IMDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.IMModuleProvider$IMDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.IMModuleProvider$IMDependencyImpl");
            // The IMDependency key maps to a class nested inside IMModuleProvider, written with a
            // dollar sign.
            map.put("com.ss.android.lark.integrator.im.dependency.IMDependency", implSet);
        }

        {
            // com.bytedance.ee.bear.contract.log.IAppLogDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl");
            // The app log dependency key is under the bytedance contract.log package, and its
            // value is under integrator.ccm.dependency.di.
            map.put("com.bytedance.ee.bear.contract.log.IAppLogDependency", implSet);
        }

        {
            // fo.AppLogService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.di.ClaymoreAppLogImpl");
            // The app log key is the AppLogService contract the value implements.
            map.put("fo.AppLogService", implSet);
        }

        {
            // com.ss.android.lark.todo.dependency.ITodoDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.todo.TodoDependency
            implSet.add("com.ss.android.lark.integrator.todo.TodoDependency");
            map.put("com.ss.android.lark.todo.dependency.ITodoDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IKaService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.KaServiceImpl
            implSet.add("com.ss.android.lark.passport.KaServiceImpl");
            // The IKaService key maps to a class directly in the passport package. The set holds
            // one candidate.
            map.put("com.ss.android.lark.passport.infra.service.IKaService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IInternalEnvService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.env.service.impl.InternalEnvServiceImpl
            implSet.add("com.ss.android.lark.passport.env.service.impl.InternalEnvServiceImpl");
            // The internal env service is under passport.infra.service, and its value is under
            // passport.env.service.impl.
            map.put("com.ss.android.lark.passport.infra.service.IInternalEnvService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.env.IEnvService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.env.service.EnvServiceImpl
            implSet.add("com.ss.android.lark.passport.env.service.EnvServiceImpl");
            // The env service key's package is signinsdk_api.env, which differs from the internal
            // env service above. The two entries are unrelated in the map.
            map.put("com.ss.android.lark.passport.signinsdk_api.env.IEnvService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.debug.IDebugUserEnvRefineApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.debug.DebugUserEnvRefineImpl
            implSet.add("com.ss.android.lark.integrator.passport.debug.DebugUserEnvRefineImpl");
            // The debug user env refine API's value is in integrator.passport.debug. The set holds
            // one name.
            map.put("com.ss.android.lark.passport.signinsdk_api.debug.IDebugUserEnvRefineApi", implSet);
        }

        {
            // com.ss.android.lark.screen.autit.api.IScreenshotDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.core.ScreenshotDependencyImpl
            implSet.add("com.ss.android.lark.integrator.core.ScreenshotDependencyImpl");
            // The screenshot dependency key also uses the autit segment, matching the detector key
            // earlier. Its value is in integrator.core.
            map.put("com.ss.android.lark.screen.autit.api.IScreenshotDependency", implSet);
        }

        {
            // com.ss.android.lark.thirdshare.lark.export.api.ThirdShareDepApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ug.thirdshare.dependency.ThirdShareDependencyImpl
            implSet.add("com.ss.android.lark.ug.thirdshare.dependency.ThirdShareDependencyImpl");
            map.put("com.ss.android.lark.thirdshare.lark.export.api.ThirdShareDepApi", implSet);
        }

        {
            // com.ss.android.lark.thirdshare.container.api.LarkShareContainerDepApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ug.thirdshare.dependency.LarkShareContainerDepApiImpl
            implSet.add("com.ss.android.lark.ug.thirdshare.dependency.LarkShareContainerDepApiImpl");
            // The share container dependency's value is in the same package as the entry above.
            // The sets are separate objects.
            map.put("com.ss.android.lark.thirdshare.container.api.LarkShareContainerDepApi", implSet);
        }

        {
            // com.ss.android.lark.mail.api.IMailApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.mail.MailApiImpl
            implSet.add("com.ss.android.lark.integrator.mail.MailApiImpl");
            // The mail API key is under mail.api, and its value is in integrator.mail. The set
            // holds one name.
            map.put("com.ss.android.lark.mail.api.IMailApi", implSet);
        }

        {
            // com.ss.android.lark.appcenter.wrapper.dependency.IAppCenterModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.appcenter.AppCenterModuleProvider$AppCenterModuleDependency
            implSet.add("com.ss.android.lark.integrator.appcenter.AppCenterModuleProvider$AppCenterModuleDependency");
            // The app center dependency's value is nested inside AppCenterModuleProvider and
            // written with a dollar sign.
            map.put("com.ss.android.lark.appcenter.wrapper.dependency.IAppCenterModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.calendar_api.ICalendarApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.calendar.CalendarApiImpl
            implSet.add("com.ss.android.lark.integrator.calendar.CalendarApiImpl");
            // com.ss.android.lark.calendar_api.CalendarApiMock
            implSet.add("com.ss.android.lark.calendar_api.CalendarApiMock");
            // The calendar API has a real name and a mock name, like the other api-and-mock pairs.
            // Both are always present.
            map.put("com.ss.android.lark.calendar_api.ICalendarApi", implSet);
        }

        {
            // com.ss.android.lark.appstrategy.dependency.IAppStrategyModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.appstrategy.AppStrategyModuleProvider$AppStrategyModuleDependency
            implSet.add("com.ss.android.lark.integrator.appstrategy.AppStrategyModuleProvider$AppStrategyModuleDependency");
            // The app strategy dependency's value is nested inside AppStrategyModuleProvider. The
            // set holds one name.
            map.put("com.ss.android.lark.appstrategy.dependency.IAppStrategyModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.ai.translate.ITranslateAuth
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ai.translate.service.impl.TranslateAuthImpl
            implSet.add("com.ss.android.lark.ai.translate.service.impl.TranslateAuthImpl");
            // The translate auth key is under ai.translate, and its value is under
            // ai.translate.service.impl. The set holds one name.
            map.put("com.ss.android.lark.ai.translate.ITranslateAuth", implSet);
        }

        {
            // com.larksuite.component.blockit.BlockitDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.blockit.BlockitDependencyImpl
            implSet.add("com.ss.android.lark.integrator.blockit.BlockitDependencyImpl");
            map.put("com.larksuite.component.blockit.BlockitDependency", implSet);
        }

        {
            // com.ss.android.lark.inv.export.dependency.IInvitationModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ug.invitation.InvitationModuleDependencyImpl
            implSet.add("com.ss.android.lark.ug.invitation.InvitationModuleDependencyImpl");
            // The invitation module dependency is under inv.export.dependency, and its value is in
            // ug.invitation. It is separate from both invitation API keys.
            map.put("com.ss.android.lark.inv.export.dependency.IInvitationModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.ai.translate.service.ITranslateService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ai.translate.service.impl.TranslateService
            implSet.add("com.ss.android.lark.ai.translate.service.impl.TranslateService");
            // The translate service shares the ai.translate.service.impl value package with
            // translate auth. The sets are independent.
            map.put("com.ss.android.lark.ai.translate.service.ITranslateService", implSet);
        }

        {
            // com.ss.android.lark.ai.targetLanguageOptimize.ITargetLanguageOptimizer
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ai.translate.targetLanguageOptimize.TargetLanguageOptimizer
            implSet.add("com.ss.android.lark.ai.translate.targetLanguageOptimize.TargetLanguageOptimizer");
            // The key's package is ai.targetLanguageOptimize, while the value's is
            // ai.translate.targetLanguageOptimize. The paths differ by the translate segment.
            map.put("com.ss.android.lark.ai.targetLanguageOptimize.ITargetLanguageOptimizer", implSet);
        }

        {
            // com.ss.android.lark.biz.core.api.ICoreApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.impl.CoreApiImpl
            implSet.add("com.ss.android.lark.core.impl.CoreApiImpl");
            // The core API key is under biz.core.api, and its value is in core.impl. The set holds
            // one name.
            map.put("com.ss.android.lark.biz.core.api.ICoreApi", implSet);
        }

        {
            // com.larksuite.component.card.dependency.UniversalCardModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.universalcard.UniversalCardDependencyImpl
            implSet.add("com.ss.android.lark.integrator.universalcard.UniversalCardDependencyImpl");
            // The universal card dependency key is under component.card.dependency, and its value
            // is in integrator.universalcard.
            map.put("com.larksuite.component.card.dependency.UniversalCardModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.stepcount.dependency.IStepCountModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.stepcount.StepCountModuleDependencyImpl
            implSet.add("com.ss.android.lark.platform.stepcount.StepCountModuleDependencyImpl");
            // The step count dependency's value is in platform.stepcount. The set holds one name.
            map.put("com.ss.android.lark.stepcount.dependency.IStepCountModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.mail.dependency.IMailModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.mail.MailModuleDependency
            implSet.add("com.ss.android.lark.integrator.mail.MailModuleDependency");
            // The mail module dependency is separate from IMailApi. Both values are in
            // integrator.mail.
            map.put("com.ss.android.lark.mail.dependency.IMailModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.calendar.dependency.ICalDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.calendar.CalendarDependency
            implSet.add("com.ss.android.lark.integrator.calendar.CalendarDependency");
            // The key ICalDependency is under calendar.dependency, and its value is
            // CalendarDependency in integrator.calendar.
            map.put("com.ss.android.lark.calendar.dependency.ICalDependency", implSet);
        }

        {
            // com.ss.android.lark.ka.alchemy.AlchemyService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ka.alchemy.AlchemyServiceImpl
            implSet.add("com.ss.android.lark.ka.alchemy.AlchemyServiceImpl");
            // The alchemy service key and value share the ka.alchemy package. The set holds one
            // name.
            map.put("com.ss.android.lark.ka.alchemy.AlchemyService", implSet);
        }

        {
            // com.ss.android.lark.gadget.dependency.ILittleAppModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.littleapp.LittleAppModuleProvider$LittleAppModuleDependencyImpl
            implSet.add("com.ss.android.lark.integrator.littleapp.LittleAppModuleProvider$LittleAppModuleDependencyImpl");
            // The little app dependency is under gadget.dependency, and its value is nested in
            // LittleAppModuleProvider.
            map.put("com.ss.android.lark.gadget.dependency.ILittleAppModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.vc.api.IVCApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.vcintegrator.VCApiImpl
            implSet.add("com.ss.android.lark.vcintegrator.VCApiImpl");
            // com.ss.android.lark.vc.api.VCApiMock
            implSet.add("com.ss.android.lark.vc.api.VCApiMock");
            // The VC API has a real name and a mock name, the mock in the key's own vc.api
            // package. Both are kept.
            map.put("com.ss.android.lark.vc.api.IVCApi", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IShareLogService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.ShareLogServiceImpl
            implSet.add("com.ss.lark.android.passport.biz.service.impl.ShareLogServiceImpl");
            // The share log service's value is under com.ss.lark.android.passport.biz, the same
            // root used by several passport service values that follow.
            map.put("com.ss.android.lark.passport.infra.service.IShareLogService", implSet);
        }

        {
            // com.ss.android.lark.feed.dependency.IFeedModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.feed.FeedModuleDependency
            implSet.add("com.ss.android.lark.integrator.im.feed.FeedModuleDependency");
            // The feed module dependency's value is in integrator.im.feed. The set holds one name.
            map.put("com.ss.android.lark.feed.dependency.IFeedModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.ISSOSDKAuthService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.SSOSDKAuthService
            implSet.add("com.ss.lark.android.passport.biz.service.impl.SSOSDKAuthService");
            // The SSO SDK auth service's value is in passport.biz.service.impl. The set holds one
            // candidate.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.ISSOSDKAuthService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IQRLoginService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.QRLoginService
            implSet.add("com.ss.lark.android.passport.biz.service.impl.QRLoginService");
            // The QR login service's value is in the same impl package as the SSO service. The
            // sets are separate.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IQRLoginService", implSet);
        }

        {
            // com.ss.android.lark.passport.device.service.IDeviceRustCmdService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.serviceimpl.DeviceRustCmdServiceImpl
            implSet.add("com.ss.android.lark.integrator.passport.serviceimpl.DeviceRustCmdServiceImpl");
            // The device rust cmd service's value is in integrator.passport.serviceimpl. The set
            // holds one name.
            map.put("com.ss.android.lark.passport.device.service.IDeviceRustCmdService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IDomainService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.serviceimpl.DomainServiceImpl
            implSet.add("com.ss.android.lark.integrator.passport.serviceimpl.DomainServiceImpl");
            // The domain service's value is in integrator.passport.serviceimpl, alongside the
            // device rust cmd value.
            map.put("com.ss.android.lark.passport.infra.service.IDomainService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ILogoutAllEraserService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.LogoutAllEraserService
            implSet.add("com.ss.lark.android.passport.biz.service.impl.LogoutAllEraserService");
            // The logout-all eraser service's value is in passport.biz.service.impl. The set holds
            // one name.
            map.put("com.ss.android.lark.passport.infra.service.ILogoutAllEraserService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IGetTenantsByIdsService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.serviceimpl.GetTenantsByIdsServiceImpl
            implSet.add("com.ss.android.lark.integrator.passport.serviceimpl.GetTenantsByIdsServiceImpl");
            // The service for getting tenants by ids has its value in
            // integrator.passport.serviceimpl.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IGetTenantsByIdsService", implSet);
        }

        {
            // com.ss.android.lark.component.appcontext.IAppContextInitDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.assemble.appcontext.LarkAppContextInitDependencyImpl
            implSet.add("com.ss.android.lark.assemble.appcontext.LarkAppContextInitDependencyImpl");
            // The app context init dependency's value is in assemble.appcontext. The set holds one
            // name.
            map.put("com.ss.android.lark.component.appcontext.IAppContextInitDependency", implSet);
        }

        {
            // com.ss.android.lark.lynxkit.initializer.IHostDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.assembly.InitOpenPlatformTask$HostDependency
            implSet.add("com.ss.android.lark.integrator.openplatform.assembly.InitOpenPlatformTask$HostDependency");
            // This IHostDependency is under lynxkit.initializer, and its value is nested in
            // InitOpenPlatformTask. It is distinct from the mail.impl IHostDependency key.
            map.put("com.ss.android.lark.lynxkit.initializer.IHostDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ILoginInitService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.LoginInitService
            implSet.add("com.ss.lark.android.passport.biz.service.impl.LoginInitService");
            // The login init service's value is in passport.biz.service.impl. The set holds one
            // name.
            map.put("com.ss.android.lark.passport.infra.service.ILoginInitService", implSet);
        }

        {
            // com.ss.android.lark.utils.ILarkDeeplinkContext
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.deeplink.DeepLinkImpl
            implSet.add("com.ss.android.lark.deeplink.DeepLinkImpl");
            // The deeplink context key is under utils, and its value is in deeplink. The set holds
            // one name.
            map.put("com.ss.android.lark.utils.ILarkDeeplinkContext", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ICrossEnvService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.CrossEnvServiceImpl
            implSet.add("com.ss.lark.android.passport.biz.service.impl.CrossEnvServiceImpl");
            // The cross env service's value is in passport.biz.service.impl. The set holds one
            // name.
            map.put("com.ss.android.lark.passport.infra.service.ICrossEnvService", implSet);
        }

        {
            // com.ss.android.lark.qrcode.dependency.IQRCodeModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.qrcode.QRCodeModuleProvider$QRCodeModuleDependency
            implSet.add("com.ss.android.lark.platform.qrcode.QRCodeModuleProvider$QRCodeModuleDependency");
            // The QR code dependency's value is nested in QRCodeModuleProvider. The same outer
            // class also supplies an app-link handler further down, in a separate set.
            map.put("com.ss.android.lark.qrcode.dependency.IQRCodeModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.ccm_api.ICCMPluginAgent
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.plugin.PluginUpdateHelper
            implSet.add("com.ss.android.lark.integrator.ccm.plugin.PluginUpdateHelper");
            // The CCM plugin agent's value is named PluginUpdateHelper. The key is under ccm_api.
            map.put("com.ss.android.lark.ccm_api.ICCMPluginAgent", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ICallOPAbilityService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.service.impl.CallOpAbilityServiceImpl
            implSet.add("com.ss.lark.android.passport.biz.service.impl.CallOpAbilityServiceImpl");
            // The value is spelled CallOpAbilityServiceImpl, while the key uses
            // ICallOPAbilityService. Case matters on each side.
            map.put("com.ss.android.lark.passport.infra.service.ICallOPAbilityService", implSet);
        }

        {
            // com.ss.android.lark.openplatform.api.IUniversalCardClientMessageApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.UniversalCardClientMessageImpl
            implSet.add("com.ss.android.lark.integrator.openplatform.UniversalCardClientMessageImpl");
            // The universal card client message API's value is in integrator.openplatform. The set
            // holds one name.
            map.put("com.ss.android.lark.openplatform.api.IUniversalCardClientMessageApi", implSet);
        }

        {
            // com.ss.android.lark.openplatform.dependency.OpenPlatformModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.OpenPlatformModuleProvider$OpenPlatformModuleDependencyImpl
            implSet.add("com.ss.android.lark.integrator.openplatform.OpenPlatformModuleProvider$OpenPlatformModuleDependencyImpl");
            // The open platform module dependency's value is nested in OpenPlatformModuleProvider.
            // The set holds one name.
            map.put("com.ss.android.lark.openplatform.dependency.OpenPlatformModuleDependency", implSet);
        }

        {
            // com.ss.android.vc.dependency.IVideoChatDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.vcintegrator.dependency.VCDependency
            implSet.add("com.ss.android.lark.vcintegrator.dependency.VCDependency");
            // The video chat dependency key is under com.ss.android.vc, and its value is in
            // vcintegrator.dependency.
            map.put("com.ss.android.vc.dependency.IVideoChatDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IPassportIntegrateService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.passport.serviceimpl.PassportIntegrateServiceImpl
            implSet.add("com.ss.android.lark.integrator.passport.serviceimpl.PassportIntegrateServiceImpl");
            // The passport integrate service's value is in integrator.passport.serviceimpl. The
            // set holds one name.
            map.put("com.ss.android.lark.passport.infra.service.IPassportIntegrateService", implSet);
        }

        {
            // com.ss.android.lark.openplatform.dependency.api.IOpenPlatformDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.OpenPlatformDependencyImpl
            implSet.add("com.ss.android.lark.integrator.openplatform.OpenPlatformDependencyImpl");
            // The open platform dependency API is separate from the module dependency key above.
            // Each has its own value.
            map.put("com.ss.android.lark.openplatform.dependency.api.IOpenPlatformDependency", implSet);
        }

        {
            // com.ss.android.lark.larkconfig.export.dependency.ILarkSettingExportDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.larksettingexport.ILarkSettingExportDependencyImpl
            implSet.add("com.ss.android.lark.platform.larksettingexport.ILarkSettingExportDependencyImpl");
            // The value's simple name begins with I, ILarkSettingExportDependencyImpl, and is kept
            // exactly as written.
            map.put("com.ss.android.lark.larkconfig.export.dependency.ILarkSettingExportDependency", implSet);
        }

        {
            // com.ss.android.lark.openplatform_api.IOpenPlatformApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.OpenPlatformApiImpl
            implSet.add("com.ss.android.lark.integrator.openplatform.OpenPlatformApiImpl");
            // com.ss.android.lark.openplatform_api.OpenPlatformApiMock
            implSet.add("com.ss.android.lark.openplatform_api.OpenPlatformApiMock");
            // The open platform API has a real name and a mock name. The real class also has a
            // nested app-link handler extension registered further down.
            map.put("com.ss.android.lark.openplatform_api.IOpenPlatformApi", implSet);
        }

        {
            // com.ss.android.lark.larkconfig.larksetting.dependency.ILarkSettingDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.larksetting.LarkSettingModuleProvider$LarkSettingModuleDependency
            implSet.add("com.ss.android.lark.platform.larksetting.LarkSettingModuleProvider$LarkSettingModuleDependency");
            // The lark setting dependency's value is nested in LarkSettingModuleProvider. The set
            // holds one name.
            map.put("com.ss.android.lark.larkconfig.larksetting.dependency.ILarkSettingDependency", implSet);
        }

        {
            // com.ss.android.lark.browser.interfaces.IWebContainerDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.browser.WebContainerDependencyImpl
            implSet.add("com.ss.android.lark.platform.browser.WebContainerDependencyImpl");
            // The web container dependency's value is in platform.browser. The set holds one name.
            map.put("com.ss.android.lark.browser.interfaces.IWebContainerDependency", implSet);
        }

        {
            // com.bytedance.ee.larkwebview.dependency.ILarkWebViewDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.browser.LarkWebViewDependencyImpl
            implSet.add("com.ss.android.lark.platform.browser.LarkWebViewDependencyImpl");
            // The lark web view dependency key is under the bytedance larkwebview tree, and its
            // value is in platform.browser.
            map.put("com.bytedance.ee.larkwebview.dependency.ILarkWebViewDependency", implSet);
        }

        {
            // com.ss.android.lark.moments.dependency.IMomentsDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.moments.MomentsDependency
            implSet.add("com.ss.android.lark.integrator.moments.MomentsDependency");
            // The moments dependency's value is in integrator.moments. The set holds one name.
            map.put("com.ss.android.lark.moments.dependency.IMomentsDependency", implSet);
        }

        {
            // com.ss.android.lark.browser.dependency.IBrowserModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.platform.browser.BrowserModuleDependencyImpl
            implSet.add("com.ss.android.lark.platform.browser.BrowserModuleDependencyImpl");
            // The browser module dependency's value is in platform.browser, the third entry
            // drawing on that package.
            map.put("com.ss.android.lark.browser.dependency.IBrowserModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.profile_api.IProfileApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.profile.impl.ProfileApiImpl
            implSet.add("com.ss.android.lark.profile.impl.ProfileApiImpl");
            // The profile API key is in profile_api, and its value is in profile.impl. The set
            // holds one name.
            map.put("com.ss.android.lark.profile_api.IProfileApi", implSet);
        }

        {
            // com.ss.android.lark.biz.im.api.IIMApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.impl.IMApiImpl
            implSet.add("com.ss.android.lark.integrator.im.impl.IMApiImpl");
            // com.ss.android.lark.biz.im.api.mock.IMApiMock
            implSet.add("com.ss.android.lark.biz.im.api.mock.IMApiMock");
            // The IM API has a real name and a mock name, the mock under biz.im.api.mock. Both are
            // kept, unordered.
            map.put("com.ss.android.lark.biz.im.api.IIMApi", implSet);
        }

        {
            // com.ss.android.lark.maintab.dependency.ITabModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.tab.TabModuleDependency
            implSet.add("com.ss.android.lark.core.tab.TabModuleDependency");
            // The tab module dependency's value is in core.tab. The set holds one name.
            map.put("com.ss.android.lark.maintab.dependency.ITabModuleDependency", implSet);
        }

        {
            // com.larksuite.component.safemode.v2.ISafeModeV2Dependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.tab.SafeModeDependencyProvider
            implSet.add("com.ss.android.lark.core.tab.SafeModeDependencyProvider");
            // The safe mode v2 dependency's value, SafeModeDependencyProvider, is in core.tab. The
            // set holds one name.
            map.put("com.larksuite.component.safemode.v2.ISafeModeV2Dependency", implSet);
        }

        {
            // com.ss.android.lark.export.api.UrlPreviewApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.urlpreview.impl.UrlPreviewApiImpl
            implSet.add("com.ss.android.lark.integrator.im.urlpreview.impl.UrlPreviewApiImpl");
            // The URL preview API's value is in integrator.im.urlpreview.impl. The set holds one
            // name.
            map.put("com.ss.android.lark.export.api.UrlPreviewApi", implSet);
        }

        {
            // com.ss.android.lark.leanmode.dependency.ILeanModeModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.leanmode.LeanModeModuleProvider$LeanModeModuleDependency
            implSet.add("com.ss.android.lark.integrator.im.leanmode.LeanModeModuleProvider$LeanModeModuleDependency");
            // The lean mode dependency's value is nested in LeanModeModuleProvider. The set holds
            // one name.
            map.put("com.ss.android.lark.leanmode.dependency.ILeanModeModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.mail.impl.IHostDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.mail.impl.Host$HostImpl
            implSet.add("com.ss.android.lark.mail.impl.Host$HostImpl");
            // The mail host dependency's value is nested in Host, written as Host$HostImpl.
            map.put("com.ss.android.lark.mail.impl.IHostDependency", implSet);
        }

        {
            // com.ss.android.lark.message.card.dependency.IMessageCardModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.message.MessageCardProvider$MessageCardModuleDependency
            implSet.add("com.ss.android.lark.integrator.im.message.MessageCardProvider$MessageCardModuleDependency");
            // The message card dependency's value is nested in MessageCardProvider. The set holds
            // one name.
            map.put("com.ss.android.lark.message.card.dependency.IMessageCardModuleDependency", implSet);
        }

        {
            // com.ss.android.lark.phone.dependency.IPhoneModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.phone.PhoneModuleProvider$PhoneModuleDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.phone.PhoneModuleProvider$PhoneModuleDependencyImpl");
            // The phone module dependency's value is nested in PhoneModuleProvider. The set holds
            // one name.
            map.put("com.ss.android.lark.phone.dependency.IPhoneModuleDependency", implSet);
        }

        {
            // com.ss.android.vc.dependency.IManufactureSdkDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.meeting.module.receiver.manufacturethermal.ManufactureSdkDependency
            implSet.add("com.ss.android.vc.meeting.module.receiver.manufacturethermal.ManufactureSdkDependency");
            // The manufacture SDK dependency key and value are both under com.ss.android.vc. The
            // set holds one name.
            map.put("com.ss.android.vc.dependency.IManufactureSdkDependency", implSet);
        }

        {
            // com.ss.android.lark.money_export.IMoneyModuleDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.money.MoneyModuleProvider$MoneyModuleDependency
            implSet.add("com.ss.android.lark.integrator.im.money.MoneyModuleProvider$MoneyModuleDependency");
            // The money module dependency is separate from IMoneyModule. Its value is nested in
            // MoneyModuleProvider.
            map.put("com.ss.android.lark.money_export.IMoneyModuleDependency", implSet);
        }

        {
            // com.bytedance.lark.lynxlib.bullet.BulletDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.money.BulletModuleProvider$BulletDependencyImpl
            implSet.add("com.ss.android.lark.integrator.im.money.BulletModuleProvider$BulletDependencyImpl");
            // The bullet dependency key is under the bytedance lynxlib tree, and its value is
            // nested in a provider inside integrator.im.money.
            map.put("com.bytedance.lark.lynxlib.bullet.BulletDependency", implSet);
        }

        {
            // com.ss.android.lark.chat.entity.message.content.ISummaryAPI
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.message.lynxcard.entity.SummaryHolder
            implSet.add("com.ss.android.lark.message.lynxcard.entity.SummaryHolder");
            // The summary API key maps to the value SummaryHolder, in message.lynxcard.entity. The
            // set holds one name.
            map.put("com.ss.android.lark.chat.entity.message.content.ISummaryAPI", implSet);
        }

        {
            // com.ss.android.lark.scs.monitor.dependency.IPrivacyMonitorDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.security.integrator.privacymonitor.PrivacyMonitorDependency
            implSet.add("com.ss.android.lark.security.integrator.privacymonitor.PrivacyMonitorDependency");
            // The privacy monitor dependency is separate from IPrivacyMonitorAPI. Its value is in
            // security.integrator.privacymonitor.
            map.put("com.ss.android.lark.scs.monitor.dependency.IPrivacyMonitorDependency", implSet);
        }

        {
            // com.ss.android.lark.security.compliance.api.subapi.ISecurityComplianceInternalApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.security.integrator.export.SecurityComplianceInternalApiImpl
            implSet.add("com.ss.android.lark.security.integrator.export.SecurityComplianceInternalApiImpl");
            // com.ss.android.lark.security.compliance.api.subapimock.SecurityComplianceInternalApiMock
            implSet.add("com.ss.android.lark.security.compliance.api.subapimock.SecurityComplianceInternalApiMock");
            // The security compliance internal API has a real name and a mock name. Both are kept,
            // unordered.
            map.put("com.ss.android.lark.security.compliance.api.subapi.ISecurityComplianceInternalApi", implSet);
        }

        {
            // com.ss.android.lark.security.compliance.api.ISecurityComplianceApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.security.integrator.export.SecurityComplianceModule
            implSet.add("com.ss.android.lark.security.integrator.export.SecurityComplianceModule");
            // com.ss.android.lark.security.compliance.api.DefaultSecurityComplianceApiMock
            implSet.add("com.ss.android.lark.security.compliance.api.DefaultSecurityComplianceApiMock");
            // Two names: SecurityComplianceModule and a default mock in the key's own api package.
            // Nothing here ranks them.
            map.put("com.ss.android.lark.security.compliance.api.ISecurityComplianceApi", implSet);
        }

        {
            // com.ss.android.lark.security.compliance.infra.dependency.IScsInfraDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.security.integrator.infra.ScsInfraDependency
            implSet.add("com.ss.android.lark.security.integrator.infra.ScsInfraDependency");
            // The SCS infra dependency's value is in security.integrator.infra. The set holds one
            // name.
            map.put("com.ss.android.lark.security.compliance.infra.dependency.IScsInfraDependency", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IDeviceService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.device.service.impl.DevicesService
            implSet.add("com.ss.android.lark.passport.device.service.impl.DevicesService");
            // The device service's value is named DevicesService, in passport.device.service.impl.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IDeviceService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.IDeviceIdService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.device.service.impl.deviceid.DeviceIdServiceWrapper
            implSet.add("com.ss.android.lark.passport.device.service.impl.deviceid.DeviceIdServiceWrapper");
            // The device id service's value is a wrapper class in the deviceid subpackage. The set
            // holds one name.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.IDeviceIdService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ITenantManageServiceCompat
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.compat.tenant.TenantManageServiceCompat
            implSet.add("com.ss.lark.android.passport.biz.compat.tenant.TenantManageServiceCompat");
            // The tenant manage compat key's value is in passport.biz.compat.tenant. The set holds
            // one name.
            map.put("com.ss.android.lark.passport.infra.service.ITenantManageServiceCompat", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ISwitchUserService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.feature.switchuser.TaskedSwitchUserServiceImpl
            implSet.add("com.ss.lark.android.passport.biz.feature.switchuser.TaskedSwitchUserServiceImpl");
            // The switch user service's value is TaskedSwitchUserServiceImpl. The set holds one
            // name.
            map.put("com.ss.android.lark.passport.infra.service.ISwitchUserService", implSet);
        }

        {
            // com.ss.android.lark.passport_user.api.IUserListService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.infra.serviceimpl.UserListServiceWrapper
            implSet.add("com.ss.android.lark.passport.infra.serviceimpl.UserListServiceWrapper");
            // The user list service key is under passport_user.api, and its value is in
            // passport.infra.serviceimpl.
            map.put("com.ss.android.lark.passport_user.api.IUserListService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.IListenerManagerService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.passport.infra.serviceimpl.ListenerManagerServiceImpl
            implSet.add("com.ss.android.lark.passport.infra.serviceimpl.ListenerManagerServiceImpl");
            // The listener manager service's value is in passport.infra.serviceimpl. The set holds
            // one name.
            map.put("com.ss.android.lark.passport.infra.service.IListenerManagerService", implSet);
        }

        {
            // com.ss.android.lark.passport.signinsdk_api.interfaces.ILoginSourceService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.feature.sso.LoginSourceService
            implSet.add("com.ss.lark.android.passport.biz.feature.sso.LoginSourceService");
            // The login source service's value is in passport.biz.feature.sso. The set holds one
            // name.
            map.put("com.ss.android.lark.passport.signinsdk_api.interfaces.ILoginSourceService", implSet);
        }

        {
            // com.ss.android.lark.openapi.move.globalInject.IGlobalInjectApiHandler
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.bear.renvilix.jsapi.report.ReportApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.report.ReportApi");
            // com.bytedance.ee.bear.renvilix.jsapi.report.CreateTraceIdApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.report.CreateTraceIdApi");
            // com.bytedance.ee.bear.renvilix.jsapi.WebViewStatusApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.WebViewStatusApi");
            // com.bytedance.ee.bear.renvilix.jsapi.UploadAttachmentApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.UploadAttachmentApi");
            // com.bytedance.ee.bear.renvilix.jsapi.ScanCodeApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.ScanCodeApi");
            // com.bytedance.ee.bear.renvilix.jsapi.PreviewAttachmentApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.PreviewAttachmentApi");
            // com.bytedance.ee.bear.renvilix.jsapi.OpenLocationApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.OpenLocationApi");
            // com.bytedance.ee.bear.renvilix.jsapi.JSConfigurationApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.JSConfigurationApi");
            // com.bytedance.ee.bear.renvilix.jsapi.FormReverseLocationApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.FormReverseLocationApi");
            // com.bytedance.ee.bear.renvilix.jsapi.FormGetLocationApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.FormGetLocationApi");
            // com.bytedance.ee.bear.renvilix.jsapi.DeleteAttachmentApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.DeleteAttachmentApi");
            // com.bytedance.ee.bear.renvilix.jsapi.ChooseLocationApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.ChooseLocationApi");
            // com.bytedance.ee.bear.renvilix.jsapi.ChooseAttachmentApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.ChooseAttachmentApi");
            // com.bytedance.ee.bear.renvilix.jsapi.CheckAttachmentApi
            implSet.add("com.bytedance.ee.bear.renvilix.jsapi.CheckAttachmentApi");
            // Fourteen JS API handler names, all under com.bytedance.ee.bear.renvilix.jsapi or its
            // report subpackage. Fourteen adds pass the default HashSet threshold of 12, so the
            // set resizes once, from 16 to 32 buckets, on the 13th add. Order in the set is
            // unrelated to the add order.
            map.put("com.ss.android.lark.openapi.move.globalInject.IGlobalInjectApiHandler", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ISessionInvalidService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.feature.session.SessionInvalidService
            implSet.add("com.ss.lark.android.passport.biz.feature.session.SessionInvalidService");
            // The session invalid service's value is in passport.biz.feature.session. The set
            // holds one name.
            map.put("com.ss.android.lark.passport.infra.service.ISessionInvalidService", implSet);
        }

        {
            // com.ss.android.lark.passport.infra.service.ILogoutUserService
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.feature.logout.tasks.LogoutUserServiceWrapper
            implSet.add("com.ss.lark.android.passport.biz.feature.logout.tasks.LogoutUserServiceWrapper");
            // The logout user service's value is a wrapper class in feature.logout.tasks. The set
            // holds one name.
            map.put("com.ss.android.lark.passport.infra.service.ILogoutUserService", implSet);
        }

        {
            // com.ss.android.lark.passportc.task.monitor.IOriginTaskMonitor
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.container.OriginTaskMonitorImpl
            implSet.add("com.ss.lark.android.passport.biz.container.OriginTaskMonitorImpl");
            // The origin task monitor key is under passportc.task.monitor, and its value is in
            // passport.biz.container.
            map.put("com.ss.android.lark.passportc.task.monitor.IOriginTaskMonitor", implSet);
        }

        {
            // com.bytedance.ee.falcon.loader.ILoaderReportService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.gadget.engine.worker.falcon.runtime.LoaderReportServiceImpl
            implSet.add("com.ss.android.lark.gadget.engine.worker.falcon.runtime.LoaderReportServiceImpl");
            // This loader report key is under falcon. It is distinct from the vmsdk loader key
            // below, and the two value names are distinct too.
            map.put("com.bytedance.ee.falcon.loader.ILoaderReportService", implSet);
        }

        {
            // com.ss.android.lark.openplatform.common.file.task.IOPAppCleanTask
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.gadget.engine.worker.falcon.snapshot.SnapshotCleanTask
            implSet.add("com.ss.android.lark.gadget.engine.worker.falcon.snapshot.SnapshotCleanTask");
            // The OP app clean task's value is SnapshotCleanTask, in the falcon snapshot package.
            // The set holds one name.
            map.put("com.ss.android.lark.openplatform.common.file.task.IOPAppCleanTask", implSet);
        }

        {
            // com.ss.android.lark.browser.interceptor.web.preload.IWebContainerUrlPreLoadConfig
            Set<String> implSet = new HashSet<>();
            // com.bytedance.ee.bear.renvilix.formoptimize.FormsUrlPreLoadConfig
            implSet.add("com.bytedance.ee.bear.renvilix.formoptimize.FormsUrlPreLoadConfig");
            // The URL preload config's one value shares the formoptimize package with one of the
            // URL pre-interceptors. The sets are separate.
            map.put("com.ss.android.lark.browser.interceptor.web.preload.IWebContainerUrlPreLoadConfig", implSet);
        }

        {
            // com.bytedance.ee.vmsdk.loader.ILoaderReportService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.gadget.engine.worker.vmsdk.runtime.LoaderReportServiceImpl
            implSet.add("com.ss.android.lark.gadget.engine.worker.vmsdk.runtime.LoaderReportServiceImpl");
            // This loader report key is under vmsdk, and its value is in a vmsdk runtime package.
            // The set holds one name.
            map.put("com.bytedance.ee.vmsdk.loader.ILoaderReportService", implSet);
        }

        {
            // com.ss.android.lark.openplatform.provider.gadget.IGadgetDRApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.gadget.lifecycle.disasterrecover.framework.DRApiImpl
            implSet.add("com.ss.android.lark.gadget.lifecycle.disasterrecover.framework.DRApiImpl");
            // The gadget DR API's value is in gadget.lifecycle.disasterrecover.framework. The set
            // holds one name.
            map.put("com.ss.android.lark.openplatform.provider.gadget.IGadgetDRApi", implSet);
        }

        {
            // com.ss.android.vc.dependency.IVcNetWorkDependency
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.integrator.VcNetWorkDependencyImpl
            implSet.add("com.ss.android.vc.integrator.VcNetWorkDependencyImpl");
            // The VC network dependency's value is in vc.integrator. The set holds one name.
            map.put("com.ss.android.vc.dependency.IVcNetWorkDependency", implSet);
        }

        {
            // com.ss.android.lark.openplatform.provider.gadget.IGadgetApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.gadget.service.GadgetApiImpl
            implSet.add("com.ss.android.lark.gadget.service.GadgetApiImpl");
            // The gadget API's value is in gadget.service. That package also supplies a nested
            // experiment extension below.
            map.put("com.ss.android.lark.openplatform.provider.gadget.IGadgetApi", implSet);
        }

        {
            // com.ss.android.lark.feed.export.event.EventProvider
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.module.tab.event.VCOngoingEventProvider
            implSet.add("com.ss.android.vc.module.tab.event.VCOngoingEventProvider");
            // The event provider key is under feed.export.event, and its single value comes from
            // com.ss.android.vc.
            map.put("com.ss.android.lark.feed.export.event.EventProvider", implSet);
        }

        {
            // com.ss.android.vc.action.InMeetingVcActionHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.meeting.module.record.RecordVcActionHandler
            implSet.add("com.ss.android.vc.meeting.module.record.RecordVcActionHandler");
            // com.ss.android.vc.meeting.module.myai.MyAIVcActionHandler
            implSet.add("com.ss.android.vc.meeting.module.myai.MyAIVcActionHandler");
            // Two in-meeting action handler names, from the record and myai modules. The set keeps
            // no order between them.
            map.put("com.ss.android.vc.action.InMeetingVcActionHandler", implSet);
        }

        {
            // com.ss.android.vc.meeting.module.mvp.service.IControlItemInitor
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.meeting.module.multi.fullscreenvideo.FullScreenVideoInitor
            implSet.add("com.ss.android.vc.meeting.module.multi.fullscreenvideo.FullScreenVideoInitor");
            // The control item initor key has one value, FullScreenVideoInitor. The set holds one
            // name.
            map.put("com.ss.android.vc.meeting.module.mvp.service.IControlItemInitor", implSet);
        }

        {
            // com.ss.android.lark.abtest.api.ABTestExperimentExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.abtest.feature.launch.LaunchExperimentExtension
            implSet.add("com.ss.android.lark.abtest.feature.launch.LaunchExperimentExtension");
            // com.ss.android.vc.abtest.VideoChatExperimentExtension
            implSet.add("com.ss.android.vc.abtest.VideoChatExperimentExtension");
            // com.ss.android.lark.videosend.abtest.RawABTestExperimentExtension
            implSet.add("com.ss.android.lark.videosend.abtest.RawABTestExperimentExtension");
            // com.ss.android.lark.todo.impl.abtest.TodoExperimentExtension
            implSet.add("com.ss.android.lark.todo.impl.abtest.TodoExperimentExtension");
            // com.ss.android.lark.image.abtest.HeifAvatarExperimentExtension
            implSet.add("com.ss.android.lark.image.abtest.HeifAvatarExperimentExtension");
            // com.ss.android.lark.ug.onboarding.abtest.GuideExperimentExtension
            implSet.add("com.ss.android.lark.ug.onboarding.abtest.GuideExperimentExtension");
            // com.ss.android.lark.invitation.v2.abtest.InviteExperimentExtension
            implSet.add("com.ss.android.lark.invitation.v2.abtest.InviteExperimentExtension");
            // com.ss.android.lark.monitor.abtest.PerformanceExperimentExtension
            implSet.add("com.ss.android.lark.monitor.abtest.PerformanceExperimentExtension");
            // com.ss.android.lark.aot.AotExperimentExtension
            implSet.add("com.ss.android.lark.aot.AotExperimentExtension");
            // com.ss.android.lark.mail.impl.abtest.MailExperimentExtension
            implSet.add("com.ss.android.lark.mail.impl.abtest.MailExperimentExtension");
            // com.ss.android.lark.integrator.ccm.config.abtest.DocsExperimentExtension
            implSet.add("com.ss.android.lark.integrator.ccm.config.abtest.DocsExperimentExtension");
            // com.ss.android.lark.rustinfrabridge.abtest.RustExperimentExtension
            implSet.add("com.ss.android.lark.rustinfrabridge.abtest.RustExperimentExtension");
            // com.ss.android.lark.abtest.ChatExperimentExtension
            implSet.add("com.ss.android.lark.abtest.ChatExperimentExtension");
            // com.ss.android.lark.app.abtest.LaunchExperimentExtension
            implSet.add("com.ss.android.lark.app.abtest.LaunchExperimentExtension");
            // com.ss.android.lark.gadget.service.LittleAppModule$LittleAppExperimentExtension
            implSet.add("com.ss.android.lark.gadget.service.LittleAppModule$LittleAppExperimentExtension");
            // com.ss.android.lark.feed.app.experiment.FeedExperimentExtension
            implSet.add("com.ss.android.lark.feed.app.experiment.FeedExperimentExtension");
            // com.ss.android.lark.inno.abtest.VcInnoExperimentExtension
            implSet.add("com.ss.android.lark.inno.abtest.VcInnoExperimentExtension");
            // com.ss.android.lark.framework.assembly.rust.RustThroughputExperimentExtension
            implSet.add("com.ss.android.lark.framework.assembly.rust.RustThroughputExperimentExtension");
            // Eighteen experiment extensions. Two share the simple name LaunchExperimentExtension
            // but sit in different packages, so the HashSet keeps both. Eighteen adds cross the
            // threshold of 12 once, resizing to 32 buckets on the 13th add.
            map.put("com.ss.android.lark.abtest.api.ABTestExperimentExtension", implSet);
        }

        {
            // com.ss.android.lark.maintab.export.ITabPageConfig
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.tab.VcTabPageConfig
            implSet.add("com.ss.android.lark.integrator.tab.VcTabPageConfig");
            // com.ss.android.lark.feed.app.tab.FeedTabPageConfig
            implSet.add("com.ss.android.lark.feed.app.tab.FeedTabPageConfig");
            // com.ss.android.lark.mail.impl.lark.tab.MailTabPageConfig
            implSet.add("com.ss.android.lark.mail.impl.lark.tab.MailTabPageConfig");
            // com.ss.android.lark.todo.tab.TodoTabPageConfig
            implSet.add("com.ss.android.lark.todo.tab.TodoTabPageConfig");
            // com.ss.android.lark.calendar.impl.wrapper.tabspec.CalendarTabPageConfig
            implSet.add("com.ss.android.lark.calendar.impl.wrapper.tabspec.CalendarTabPageConfig");
            // com.ss.android.lark.gadget.container.tab.tabgadget.GadgetTabPageConfig
            implSet.add("com.ss.android.lark.gadget.container.tab.tabgadget.GadgetTabPageConfig");
            // com.ss.android.lark.contact.impl.contacts_home.tab.ContactTabPageConfig
            implSet.add("com.ss.android.lark.contact.impl.contacts_home.tab.ContactTabPageConfig");
            // com.ss.android.lark.mm.module.tab2.MmTabPageConfig
            implSet.add("com.ss.android.lark.mm.module.tab2.MmTabPageConfig");
            // com.ss.android.lark.integrator.ccm.config.tab.RenvilixTabPageConfig
            implSet.add("com.ss.android.lark.integrator.ccm.config.tab.RenvilixTabPageConfig");
            // com.bytedance.ee.webapp.mainTab.v2.WebAppTabPageConfig
            implSet.add("com.bytedance.ee.webapp.mainTab.v2.WebAppTabPageConfig");
            // com.ss.android.lark.integrator.ccm.config.tab.RecommendTabPageConfig
            implSet.add("com.ss.android.lark.integrator.ccm.config.tab.RecommendTabPageConfig");
            // com.ss.android.lark.ka.tab.KATabPageConfig
            implSet.add("com.ss.android.lark.ka.tab.KATabPageConfig");
            // com.ss.android.lark.moments.impl.mainview.tab.MomentsTabPageConfig
            implSet.add("com.ss.android.lark.moments.impl.mainview.tab.MomentsTabPageConfig");
            // com.ss.android.lark.integrator.ccm.config.tab.WikiTagPageConfig
            implSet.add("com.ss.android.lark.integrator.ccm.config.tab.WikiTagPageConfig");
            // com.ss.android.lark.integrator.ccm.config.tab.DocTagPageConfig
            implSet.add("com.ss.android.lark.integrator.ccm.config.tab.DocTagPageConfig");
            // com.ss.android.lark.appcenter.wrapper.impl.tab.AppCenterTabPageConfig
            implSet.add("com.ss.android.lark.appcenter.wrapper.impl.tab.AppCenterTabPageConfig");
            // Sixteen tab page configs, so the set resizes to 32 buckets on the 13th add. Several
            // ccm values share one package. The set is unordered, so any tab order must come from
            // somewhere else.
            map.put("com.ss.android.lark.maintab.export.ITabPageConfig", implSet);
        }

        {
            // com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.browser.handler.SchemaListConfigHandler$SchemaListConfigHandlerFactory
            implSet.add("com.ss.android.lark.browser.handler.SchemaListConfigHandler$SchemaListConfigHandlerFactory");
            // com.ss.android.lark.framework.assembly.crashmonitor.DumpHeapSettingHandler$DumpHeapSettingHandlerFactory
            implSet.add("com.ss.android.lark.framework.assembly.crashmonitor.DumpHeapSettingHandler$DumpHeapSettingHandlerFactory");
            // com.ss.android.lark.platform.seal.SealCertificateConfigHandler$SealCertificateConfigHandlerFactory
            implSet.add("com.ss.android.lark.platform.seal.SealCertificateConfigHandler$SealCertificateConfigHandlerFactory");
            // com.bytedance.ee.bear.renvilix.homepage.RenvilixHomePageConfigHandler$RenvilixBannerConfigFactory
            implSet.add("com.bytedance.ee.bear.renvilix.homepage.RenvilixHomePageConfigHandler$RenvilixBannerConfigFactory");
            // com.suite.lark.platform.component.dyres.DyResSettingHandler$DyResSettingHandlerFactory
            implSet.add("com.suite.lark.platform.component.dyres.DyResSettingHandler$DyResSettingHandlerFactory");
            // com.ss.android.lark.core.contact.handler.ContactSettingHandler$ContactSettingHandlerFactory
            implSet.add("com.ss.android.lark.core.contact.handler.ContactSettingHandler$ContactSettingHandlerFactory");
            // com.bytedance.ee.webapp.debug.JsInspectorSettingHandler$JsInspectorSettingHandlerFactory
            implSet.add("com.bytedance.ee.webapp.debug.JsInspectorSettingHandler$JsInspectorSettingHandlerFactory");
            // com.ss.android.lark.framework.assembly.ttwebview.settings.TTWebViewConfigHandler$TTWebViewConfigHandlerFactory
            implSet.add("com.ss.android.lark.framework.assembly.ttwebview.settings.TTWebViewConfigHandler$TTWebViewConfigHandlerFactory");
            // com.ss.android.lark.threadwindow.handler.ThreadHeartbeatSettingHandler$ThreadHeartbeatSettingHandlerFactory
            implSet.add("com.ss.android.lark.threadwindow.handler.ThreadHeartbeatSettingHandler$ThreadHeartbeatSettingHandlerFactory");
            // com.ss.android.lark.framework.assembly.ttwebview.settings.TTNetSettingsHandler$TTNetSettingsFactory
            implSet.add("com.ss.android.lark.framework.assembly.ttwebview.settings.TTNetSettingsHandler$TTNetSettingsFactory");
            // com.larksuite.component.safemode.v1.config.SafeModeConfigHandler$SafeModeConfigHandlerFactory
            implSet.add("com.larksuite.component.safemode.v1.config.SafeModeConfigHandler$SafeModeConfigHandlerFactory");
            // com.ss.android.lark.framework.assembly.logger.LogCipherConfigHandler$LogCipherConfigHandlerFactory
            implSet.add("com.ss.android.lark.framework.assembly.logger.LogCipherConfigHandler$LogCipherConfigHandlerFactory");
            // com.ss.android.lark.ka.delivery.handler.KaExpiredHandler$KaExpiredHandlerFactory
            implSet.add("com.ss.android.lark.ka.delivery.handler.KaExpiredHandler$KaExpiredHandlerFactory");
            // com.ss.android.lark.framework.assembly.diskmanage.DiskManageSettingHandler$DiskManageSettingHandlerFactory
            implSet.add("com.ss.android.lark.framework.assembly.diskmanage.DiskManageSettingHandler$DiskManageSettingHandlerFactory");
            // com.ss.android.lark.statistics.handler.HitPointSettingHandler$HitPointSettingHandlerFactory
            implSet.add("com.ss.android.lark.statistics.handler.HitPointSettingHandler$HitPointSettingHandlerFactory");
            // com.ss.android.lark.integrator.openplatform.handler.DynamicBundleSettingsHandler$DynamicBundleSettingsHandlerFactory
            implSet.add("com.ss.android.lark.integrator.openplatform.handler.DynamicBundleSettingsHandler$DynamicBundleSettingsHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.ContainerCommentHandler$ContainerCommentHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.ContainerCommentHandler$ContainerCommentHandlerFactory");
            // com.bytedance.ee.larkwebview.quality.safe.chooseImgHandler.InputChooseImgHandler$InputChooseImgHandlerFactory
            implSet.add("com.bytedance.ee.larkwebview.quality.safe.chooseImgHandler.InputChooseImgHandler$InputChooseImgHandlerFactory");
            // com.ss.android.lark.ug.thirdshare.handler.ThirdShareHandler$ThirdShareHandlerFactory
            implSet.add("com.ss.android.lark.ug.thirdshare.handler.ThirdShareHandler$ThirdShareHandlerFactory");
            // com.ss.android.lark.browser.handler.BizDomainAllowListConfigHandler$BizDomainAllowListConfigHandlerFactory
            implSet.add("com.ss.android.lark.browser.handler.BizDomainAllowListConfigHandler$BizDomainAllowListConfigHandlerFactory");
            // com.bytedance.lark.webview.container.impl.debug.RemoteDebugJsSettingHandler$RemoteDebugJsSettingHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.debug.RemoteDebugJsSettingHandler$RemoteDebugJsSettingHandlerFactory");
            // com.ss.android.lark.mine.impl.info.v2.AnotherNameConfigSettingHandler$AnotherNameConfigSettingHandlerFactory
            implSet.add("com.ss.android.lark.mine.impl.info.v2.AnotherNameConfigSettingHandler$AnotherNameConfigSettingHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.BizApiBlacklistConfigHandler$BizApiBlacklistConfigHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.BizApiBlacklistConfigHandler$BizApiBlacklistConfigHandlerFactory");
            // com.ss.android.lark.magic.settings.handler.UGMagicConfigEventFilterHandler$Companion$UGMagicConfigEventFilterHandlerFactory
            implSet.add("com.ss.android.lark.magic.settings.handler.UGMagicConfigEventFilterHandler$Companion$UGMagicConfigEventFilterHandlerFactory");
            // com.ss.android.lark.framework.assembly.godzilla.CrashProfileSettingHandler$CrashProfileSettingHandlerFactory
            implSet.add("com.ss.android.lark.framework.assembly.godzilla.CrashProfileSettingHandler$CrashProfileSettingHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.WebErrorPageSettingsHandler$WebErrorPageSettingsHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.WebErrorPageSettingsHandler$WebErrorPageSettingsHandlerFactory");
            // com.ss.android.lark.integrator.openplatform.handler.HelpDeskSettingHandler$HelpDeskSettingHandlerFactory
            implSet.add("com.ss.android.lark.integrator.openplatform.handler.HelpDeskSettingHandler$HelpDeskSettingHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.FullscreenConfigHandler$FullscreenConfigHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.FullscreenConfigHandler$FullscreenConfigHandlerFactory");
            // com.ss.android.lark.chat.api.service.track.sample.handler.ReadSampleSettingHandler$ReadSampleSettingHandlerFactory
            implSet.add("com.ss.android.lark.chat.api.service.track.sample.handler.ReadSampleSettingHandler$ReadSampleSettingHandlerFactory");
            // com.ss.android.lark.browser.biz.webapp.WebAppPreloadSettingsHandler$WebAppPreloadSettingsHandlerFactory
            implSet.add("com.ss.android.lark.browser.biz.webapp.WebAppPreloadSettingsHandler$WebAppPreloadSettingsHandlerFactory");
            // com.bytedance.lark.webview.container.impl.handlers.WebContainerRenderGoneStrategySettings$WebContainerRenderStrategySettingsHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.handlers.WebContainerRenderGoneStrategySettings$WebContainerRenderStrategySettingsHandlerFactory");
            // com.ss.android.lark.framework.assembly.ttwebview.settings.MixRenderSettingsHandler$MixRenderSettingsFactory
            implSet.add("com.ss.android.lark.framework.assembly.ttwebview.settings.MixRenderSettingsHandler$MixRenderSettingsFactory");
            // com.ss.android.lark.apihandler.basic.jsapi.settings.WebBlobConfigHandler$WebBlobConfigHandlerFactory
            implSet.add("com.ss.android.lark.apihandler.basic.jsapi.settings.WebBlobConfigHandler$WebBlobConfigHandlerFactory");
            // com.ss.android.lark.abtest.handler.AbTestHandler$AbTestHandlerFactory
            implSet.add("com.ss.android.lark.abtest.handler.AbTestHandler$AbTestHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.PendingShowReStartDialogConfigHandler$PendingShowReStartDialogConfigHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.PendingShowReStartDialogConfigHandler$PendingShowReStartDialogConfigHandlerFactory");
            // com.ss.android.lark.diskmanage.monitor.DiskMonitorSettingHandler$DiskMonitorSettingHandlerFactory
            implSet.add("com.ss.android.lark.diskmanage.monitor.DiskMonitorSettingHandler$DiskMonitorSettingHandlerFactory");
            // com.bytedance.ee.bear.appsetting.EmergencyFixConfigHandler$EmergencyFixConfigHandlerFactory
            implSet.add("com.bytedance.ee.bear.appsetting.EmergencyFixConfigHandler$EmergencyFixConfigHandlerFactory");
            // com.ss.android.lark.scs.monitor.settings.RulerSettingsHandler$RulerSettingsHandlerFactory
            implSet.add("com.ss.android.lark.scs.monitor.settings.RulerSettingsHandler$RulerSettingsHandlerFactory");
            // com.larksuite.component.webview.container.impl.SccCheckSettingsHandler$SccCheckSettingsHandlerFactory
            implSet.add("com.larksuite.component.webview.container.impl.SccCheckSettingsHandler$SccCheckSettingsHandlerFactory");
            // com.ss.android.lark.featuregating.handler.FeatureGatingHandler$FeatureGatingHandlerFactory
            implSet.add("com.ss.android.lark.featuregating.handler.FeatureGatingHandler$FeatureGatingHandlerFactory");
            // com.ss.android.lark.inv.export.util.InvContactHelpCenterHandler$InvContactHelpCenterHandlerFactory
            implSet.add("com.ss.android.lark.inv.export.util.InvContactHelpCenterHandler$InvContactHelpCenterHandlerFactory");
            // com.suite.lark.platform.component.deviceperf.ByteBenchHandler$ByteBenchHandlerFactory
            implSet.add("com.suite.lark.platform.component.deviceperf.ByteBenchHandler$ByteBenchHandlerFactory");
            // com.larksuite.component.safemode.v2.config.SafeModeV2ConfigHandler$SafeModeConfigHandlerFactory
            implSet.add("com.larksuite.component.safemode.v2.config.SafeModeV2ConfigHandler$SafeModeConfigHandlerFactory");
            // com.ss.android.lark.scs.monitor.settings.HeliosSettingsHandler$HeliosSettingsHandlerFactory
            implSet.add("com.ss.android.lark.scs.monitor.settings.HeliosSettingsHandler$HeliosSettingsHandlerFactory");
            // com.bytedance.lark.webview.container.impl.settings.handler.WebContainerResourcePreLoadHandler$WebContainerResourcePreLoadHandlerFactory
            implSet.add("com.bytedance.lark.webview.container.impl.settings.handler.WebContainerResourcePreLoadHandler$WebContainerResourcePreLoadHandlerFactory");
            // com.ss.android.lark.chat.api.service.track.sample.handler.ReactionSampleSettingHandler$ReactionSampleSettingHandlerFactory
            implSet.add("com.ss.android.lark.chat.api.service.track.sample.handler.ReactionSampleSettingHandler$ReactionSampleSettingHandlerFactory");
            // com.ss.android.lark.featuregatingv2impl.handler.SettingsMetricsHandler$SettingsMetricsHandlerFactory
            implSet.add("com.ss.android.lark.featuregatingv2impl.handler.SettingsMetricsHandler$SettingsMetricsHandlerFactory");
            // com.ss.android.lark.rust.restrictor.handler.PushMonitorConfigHandler$PushMonitorConfigHandlerFactory
            implSet.add("com.ss.android.lark.rust.restrictor.handler.PushMonitorConfigHandler$PushMonitorConfigHandlerFactory");
            // com.ss.android.lark.browser.utils.prefetch.WebPrefetchSettingHandler$WebContainerPrefetchHandlerFactory
            implSet.add("com.ss.android.lark.browser.utils.prefetch.WebPrefetchSettingHandler$WebContainerPrefetchHandlerFactory");
            // Forty-nine factory names, every one a nested class written with a dollar sign; one
            // is nested two levels deep, with Companion in between. The 13th, 25th and 49th adds
            // each trigger a resize, so the set ends at 128 buckets. Two factories share the
            // simple name SafeModeConfigHandlerFactory, under v1 and v2 packages, and both are
            // kept.
            // com.ss.android.lark.playerconfig.LarkPlayerSettings$PlayerSettingsHandlerFactory
            implSet.add("com.ss.android.lark.playerconfig.LarkPlayerSettings$PlayerSettingsHandlerFactory");
            // The player settings' handler factory, added beside the forty-nine above.
            map.put("com.ss.android.lark.larkconfig.export.plugin.IAppSettingPlugin", implSet);
        }

        {
            // com.ss.android.lark.applink.api.IAppLinkHandlerExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.profile.service.ProfileLauncherService$ProfileAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.profile.service.ProfileLauncherService$ProfileAppLinkHandlerExtension");
            // com.ss.android.lark.platform.qrcode.QRCodeModuleProvider$QRCodeAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.platform.qrcode.QRCodeModuleProvider$QRCodeAppLinkHandlerExtension");
            // com.ss.android.lark.extension.container.launcher.NativeAppAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.extension.container.launcher.NativeAppAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.openplatform.OpenPlatformApiImpl$OpenPlatformAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.openplatform.OpenPlatformApiImpl$OpenPlatformAppLinkHandlerExtension");
            // com.ss.android.lark.core.mine.MineModuleProvider$MineAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.core.mine.MineModuleProvider$MineAppLinkHandlerExtension");
            // com.ss.android.lark.meego.wrapper.applink.MeegoAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.meego.wrapper.applink.MeegoAppLinkHandlerExtension");
            // com.ss.android.lark.invitation.v2.InvitationModule$InvitationAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.invitation.v2.InvitationModule$InvitationAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.passport.PassportAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.passport.PassportAppLinkHandlerExtension");
            // com.ss.android.lark.search.assembly.GeneralSearchModuleProvider$SearchAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.search.assembly.GeneralSearchModuleProvider$SearchAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.todo.TodoApiImpl$TodoAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.todo.TodoApiImpl$TodoAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.mail.MailAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.mail.MailAppLinkHandlerExtension");
            // com.ss.android.lark.vcintegrator.VideoChatAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.vcintegrator.VideoChatAppLinkHandlerExtension");
            // com.ss.android.lark.moments.impl.applink.MomentsAppLinkHandler$MomentsAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.moments.impl.applink.MomentsAppLinkHandler$MomentsAppLinkHandlerExtension");
            // com.ss.android.lark.chat.chatwindow.chat.v2.plugin.RedPacketPlugin$SendRedPacketAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.chat.chatwindow.chat.v2.plugin.RedPacketPlugin$SendRedPacketAppLinkHandlerExtension");
            // com.ss.android.lark.ai.ai.AIModuleProvider$AiAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.ai.ai.AIModuleProvider$AiAppLinkHandlerExtension");
            // com.ss.android.lark.pin.applink.PinAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.pin.applink.PinAppLinkHandlerExtension");
            // com.ss.android.lark.chatsetting.ChatSettingModule$ChatSettingAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.chatsetting.ChatSettingModule$ChatSettingAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.im.money.applink.PluginAppLinkHandler$PayAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.im.money.applink.PluginAppLinkHandler$PayAppLinkHandlerExtension");
            // com.ss.android.lark.calendar.CalendarModuleWrapper$CalendarAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.calendar.CalendarModuleWrapper$CalendarAppLinkHandlerExtension");
            // com.ss.android.lark.helpdesk.HelpdeskModule$HelpDeskAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.helpdesk.HelpdeskModule$HelpDeskAppLinkHandlerExtension");
            // com.ss.android.lark.security.integrator.export.SecurityComplianceModule$SecurityComplianceAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.security.integrator.export.SecurityComplianceModule$SecurityComplianceAppLinkHandlerExtension");
            // com.ss.android.lark.integrator.ccm.CCMAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.integrator.ccm.CCMAppLinkHandlerExtension");
            // com.ss.android.lark.core.contact.ContactModuleProvider$ContactAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.core.contact.ContactModuleProvider$ContactAppLinkHandlerExtension");
            // com.ss.android.lark.forwardv3.plugins.applink.ForwardAppLinkPlugin
            implSet.add("com.ss.android.lark.forwardv3.plugins.applink.ForwardAppLinkPlugin");
            // com.ss.android.lark.ChatModule$ChatModuleAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.ChatModule$ChatModuleAppLinkHandlerExtension");
            // com.ss.android.lark.widget.photopicker.applink.PhotoPickerAppLinkHandlers$PhotoPickerAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.widget.photopicker.applink.PhotoPickerAppLinkHandlers$PhotoPickerAppLinkHandlerExtension");
            // com.ss.android.lark.team.applink.TeamModuleAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.team.applink.TeamModuleAppLinkHandlerExtension");
            // com.ss.android.lark.setting.applink.SettingAppLinkHandlerExtension
            implSet.add("com.ss.android.lark.setting.applink.SettingAppLinkHandlerExtension");
            // Twenty-eight app-link handler names, most nested inside module or provider classes.
            // The adds resize the set on the 13th and 25th, leaving 64 buckets.
            // ForwardAppLinkPlugin is the one name not ending in AppLinkHandlerExtension; the set
            // treats it like any other string.
            map.put("com.ss.android.lark.applink.api.IAppLinkHandlerExtension", implSet);
        }

        {
            // com.ss.android.lark.setting.export.v2.ISettingProvider
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.upgrade.setting.UpgradeSettingProvider
            implSet.add("com.ss.android.lark.upgrade.setting.UpgradeSettingProvider");
            // com.ss.android.lark.mine.impl.setting.MineSettingPageProvider
            implSet.add("com.ss.android.lark.mine.impl.setting.MineSettingPageProvider");
            // com.ss.android.lark.integrator.calendar.dependency.CalendarSettingProvider
            implSet.add("com.ss.android.lark.integrator.calendar.dependency.CalendarSettingProvider");
            // com.ss.android.lark.integrator.ccm.dependency.DocumentSettingProvider
            implSet.add("com.ss.android.lark.integrator.ccm.dependency.DocumentSettingProvider");
            // com.ss.android.lark.setting.page.function.SettingPageProvider
            implSet.add("com.ss.android.lark.setting.page.function.SettingPageProvider");
            // com.ss.android.lark.setting.SettingPageProvider
            implSet.add("com.ss.android.lark.setting.SettingPageProvider");
            // com.ss.android.lark.contact.impl.setting.ContactSettingProvider
            implSet.add("com.ss.android.lark.contact.impl.setting.ContactSettingProvider");
            // com.ss.android.lark.integrator.mail.MailSettingPlugin
            implSet.add("com.ss.android.lark.integrator.mail.MailSettingPlugin");
            // com.ss.android.lark.notification.setting.impl.component.NotificationSettingProvider
            implSet.add("com.ss.android.lark.notification.setting.impl.component.NotificationSettingProvider");
            // com.ss.android.lark.simple.setting.SimpleSettingProvider
            implSet.add("com.ss.android.lark.simple.setting.SimpleSettingProvider");
            // com.ss.android.lark.feed.app.setting.FeedSettingProvider
            implSet.add("com.ss.android.lark.feed.app.setting.FeedSettingProvider");
            // com.ss.android.lark.ai.setting.AISettingProvider
            implSet.add("com.ss.android.lark.ai.setting.AISettingProvider");
            // com.ss.lark.android.passport.biz.feature.accountandsecurity.AccountAndSecurityProvider
            implSet.add("com.ss.lark.android.passport.biz.feature.accountandsecurity.AccountAndSecurityProvider");
            // com.ss.android.lark.moments.impl.setting.MomentsSettingProvider
            implSet.add("com.ss.android.lark.moments.impl.setting.MomentsSettingProvider");
            // com.ss.android.lark.search.setting.SearchSettingProvider
            implSet.add("com.ss.android.lark.search.setting.SearchSettingProvider");
            // com.ss.android.lark.integrator.todo.dependency.TodoSettingProvider
            implSet.add("com.ss.android.lark.integrator.todo.dependency.TodoSettingProvider");
            // com.ss.android.lark.vcintegrator.VideoChatSettingProvider
            implSet.add("com.ss.android.lark.vcintegrator.VideoChatSettingProvider");
            // com.ss.android.lark.feed.app.setting.FeedSwipeActionsProvider
            implSet.add("com.ss.android.lark.feed.app.setting.FeedSwipeActionsProvider");
            // Eighteen setting providers. Two share the simple name SettingPageProvider in
            // different packages, and MailSettingPlugin is registered here as well. The set
            // resizes once, to 32 buckets.
            map.put("com.ss.android.lark.setting.export.v2.ISettingProvider", implSet);
        }

        {
            // com.ss.android.lark.biz.im.api.extension.ImExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.feed.openfeed.FeedImExtension
            implSet.add("com.ss.android.lark.feed.openfeed.FeedImExtension");
            // com.ss.android.lark.integrator.openplatform.im.OpenPlatformImExtension
            implSet.add("com.ss.android.lark.integrator.openplatform.im.OpenPlatformImExtension");
            // com.ss.android.lark.integrator.todo.im.TodoImExtension
            implSet.add("com.ss.android.lark.integrator.todo.im.TodoImExtension");
            // com.ss.android.lark.integrator.calendar.im.CalendarImExtension
            implSet.add("com.ss.android.lark.integrator.calendar.im.CalendarImExtension");
            // com.ss.android.lark.onesideweb.impl.preload.WebAppImExtension
            implSet.add("com.ss.android.lark.onesideweb.impl.preload.WebAppImExtension");
            // com.ss.android.lark.core.im.CoreImExtension
            implSet.add("com.ss.android.lark.core.im.CoreImExtension");
            // com.ss.android.lark.integrator.ccm.im.CcmImExtension
            implSet.add("com.ss.android.lark.integrator.ccm.im.CcmImExtension");
            // com.ss.android.lark.integrator.meego.im.MeegoImExtension
            implSet.add("com.ss.android.lark.integrator.meego.im.MeegoImExtension");
            // com.ss.android.lark.integrator.helpdesk.im.HelpDeskImExtension
            implSet.add("com.ss.android.lark.integrator.helpdesk.im.HelpDeskImExtension");
            // com.ss.android.lark.vote.message.VoteImExtension
            implSet.add("com.ss.android.lark.vote.message.VoteImExtension");
            // com.ss.android.lark.integrator.im.VideoChatImExtension
            implSet.add("com.ss.android.lark.integrator.im.VideoChatImExtension");
            // com.ss.android.lark.integrator.im.ImSelfExtension
            implSet.add("com.ss.android.lark.integrator.im.ImSelfExtension");
            // com.ss.android.lark.integrator.mail.im.MailImExtension
            implSet.add("com.ss.android.lark.integrator.mail.im.MailImExtension");
            // com.ss.android.lark.ug.invite.banner.UgImExtension
            implSet.add("com.ss.android.lark.ug.invite.banner.UgImExtension");
            // com.ss.android.lark.ka.message.action.KAImExtension
            implSet.add("com.ss.android.lark.ka.message.action.KAImExtension");
            // com.ss.android.lark.team.openteam.TeamImExtension
            implSet.add("com.ss.android.lark.team.openteam.TeamImExtension");
            // com.ss.android.lark.myai.MyAIImExtension
            implSet.add("com.ss.android.lark.myai.MyAIImExtension");
            // Seventeen IM extensions from many modules. The set resizes once, to 32 buckets, on
            // the 13th add, and iteration order is unrelated to add order.
            map.put("com.ss.android.lark.biz.im.api.extension.ImExtension", implSet);
        }

        {
            // com.ss.lark.android.module.offlinepush.IOfflinePushHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.calendar.plugin.CalendarOfflinePushHandler
            implSet.add("com.ss.android.lark.integrator.calendar.plugin.CalendarOfflinePushHandler");
            // com.ss.android.lark.notification.push_diagnose.offlinepush.no_pass_through.DiagnoseOfflinePushHandler
            implSet.add("com.ss.android.lark.notification.push_diagnose.offlinepush.no_pass_through.DiagnoseOfflinePushHandler");
            // com.ss.android.lark.integrator.ccm.offlinepush.CCMOfflinePushHandler
            implSet.add("com.ss.android.lark.integrator.ccm.offlinepush.CCMOfflinePushHandler");
            // com.ss.android.lark.integrator.todo.plugin.TodoOfflinePushHandler
            implSet.add("com.ss.android.lark.integrator.todo.plugin.TodoOfflinePushHandler");
            // com.ss.android.lark.subscription_news.no_pass_through.SubscriptionsNewsOfflinePushHandler
            implSet.add("com.ss.android.lark.subscription_news.no_pass_through.SubscriptionsNewsOfflinePushHandler");
            // com.ss.android.lark.integrator.im.feed.OpenAppFeedOfflinePushHandler
            implSet.add("com.ss.android.lark.integrator.im.feed.OpenAppFeedOfflinePushHandler");
            // com.ss.android.lark.notification.offlinepush.no_pass_through.ChatOfflinePushHandler
            implSet.add("com.ss.android.lark.notification.offlinepush.no_pass_through.ChatOfflinePushHandler");
            // com.ss.android.lark.notification.offlinepush.no_pass_through.ThreadOfflinePushHandler
            implSet.add("com.ss.android.lark.notification.offlinepush.no_pass_through.ThreadOfflinePushHandler");
            // com.ss.android.lark.integrator.mail.MailOfflinePushHandler
            implSet.add("com.ss.android.lark.integrator.mail.MailOfflinePushHandler");
            // Nine offline push handlers, the same count as the parser set. Nine adds stay under
            // the threshold of 12, so there is no resize.
            map.put("com.ss.lark.android.module.offlinepush.IOfflinePushHandler", implSet);
        }

        {
            // com.ss.lark.android.avatar.plugin.IAvatarUpdatePlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chatsetting.impl.group.avatar.GroupAvatarUpdatePlugin
            implSet.add("com.ss.android.lark.chatsetting.impl.group.avatar.GroupAvatarUpdatePlugin");
            // com.ss.android.lark.profile.plugin.ProfileCoverUpdatePlugin
            implSet.add("com.ss.android.lark.profile.plugin.ProfileCoverUpdatePlugin");
            // Two avatar update plugins, one from chatsetting and one from profile. Their order in
            // the set is not fixed.
            map.put("com.ss.lark.android.avatar.plugin.IAvatarUpdatePlugin", implSet);
        }

        {
            // com.ss.android.lark.export.extension.UrlPreviewExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.im.extension.ImUrlPreviewExtension
            implSet.add("com.ss.android.lark.integrator.im.extension.ImUrlPreviewExtension");
            // com.ss.android.lark.url.card.extension.UrlCardPreviewExtension
            implSet.add("com.ss.android.lark.url.card.extension.UrlCardPreviewExtension");
            // Two URL preview extensions, one in integrator.im and one in url.card. Both are kept.
            map.put("com.ss.android.lark.export.extension.UrlPreviewExtension", implSet);
        }

        {
            // com.ss.android.lark.forwardv3.configuration.IConvertMessageParamsHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.forwardv3.forward.imageforward.ConvertImageMessageParamsHandler
            implSet.add("com.ss.android.lark.forwardv3.forward.imageforward.ConvertImageMessageParamsHandler");
            // com.ss.android.lark.chatsetting.impl.group.forward.ConvertGroupChatMessageParamsHandler
            implSet.add("com.ss.android.lark.chatsetting.impl.group.forward.ConvertGroupChatMessageParamsHandler");
            // com.ss.android.lark.share.forward.ConvertCommonShareMessageParamsHandler
            implSet.add("com.ss.android.lark.share.forward.ConvertCommonShareMessageParamsHandler");
            // com.ss.android.lark.profile.func.shareprofile.forward.ConvertProfileMessageParamsHandler
            implSet.add("com.ss.android.lark.profile.func.shareprofile.forward.ConvertProfileMessageParamsHandler");
            // com.ss.android.lark.forwardv3.forward.textforward.ConvertTextMessageParamsHandler
            implSet.add("com.ss.android.lark.forwardv3.forward.textforward.ConvertTextMessageParamsHandler");
            // Five message-parameter handlers from the forwardv3, chatsetting, share and profile
            // packages. The set keeps no order.
            map.put("com.ss.android.lark.forwardv3.configuration.IConvertMessageParamsHandler", implSet);
        }

        {
            // com.ss.android.lark.webview.IWebViewApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.kawebview.WebViewApiImpl
            implSet.add("com.ss.android.lark.kawebview.WebViewApiImpl");
            // The web view API's value is in kawebview. The set holds one name.
            map.put("com.ss.android.lark.webview.IWebViewApi", implSet);
        }

        {
            // com.ss.android.lark.image.plugin.IImageModelLoaderExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.ccm.core.image.DocImageModelLoaderExtension
            implSet.add("com.ss.android.lark.integrator.ccm.core.image.DocImageModelLoaderExtension");
            // The image model loader extension has one value, from the ccm integrator. Its set is
            // separate from every other.
            map.put("com.ss.android.lark.image.plugin.IImageModelLoaderExtension", implSet);
        }

        {
            // com.ss.android.lark.ka.message.api.IMessageApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.message.impl.MessageImpl
            implSet.add("com.ss.android.lark.message.impl.MessageImpl");
            // The message API key is under ka.message.api, and its value is in message.impl. The
            // set holds one name.
            map.put("com.ss.android.lark.ka.message.api.IMessageApi", implSet);
        }

        {
            // com.ss.android.lark.calendar.api.ext.ICalendarExt
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.calendar.meetingevent.VCTodayEventExt
            implSet.add("com.ss.android.lark.integrator.calendar.meetingevent.VCTodayEventExt");
            // com.ss.android.lark.integrator.calendar.calendarevent.VcVideoMeetingEventCellExt
            implSet.add("com.ss.android.lark.integrator.calendar.calendarevent.VcVideoMeetingEventCellExt");
            // com.ss.android.lark.calendar.impl.ext.CalendarExtImpl
            implSet.add("com.ss.android.lark.calendar.impl.ext.CalendarExtImpl");
            // Three calendar extensions, two from the integrator.calendar packages and one from
            // calendar.impl.ext.
            map.put("com.ss.android.lark.calendar.api.ext.ICalendarExt", implSet);
        }

        {
            // com.ss.android.lark.dynamicconfig.interfaces.IFastDomainCachePlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.applog.AppLogInitor$ApplogHostFastCachePlugin
            implSet.add("com.ss.android.lark.framework.assembly.applog.AppLogInitor$ApplogHostFastCachePlugin");
            // com.ss.android.lark.framework.assembly.crashmonitor.InitCrashMonitorTask$NpthHostFastCachePlugin
            implSet.add("com.ss.android.lark.framework.assembly.crashmonitor.InitCrashMonitorTask$NpthHostFastCachePlugin");
            // Two fast domain cache plugins, each nested in a different initializer class.
            map.put("com.ss.android.lark.dynamicconfig.interfaces.IFastDomainCachePlugin", implSet);
        }

        {
            // com.ss.android.lark.feed.export.IFeedPlusMenuProvider
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.meeting.module.menu.PlusMenuProvider
            implSet.add("com.ss.android.vc.meeting.module.menu.PlusMenuProvider");
            // com.ss.android.lark.invite_new_tenant.menu.FeedPlusMenuProvider
            implSet.add("com.ss.android.lark.invite_new_tenant.menu.FeedPlusMenuProvider");
            // com.ss.android.lark.integrator.ccm.config.menu.PlusMenuProvider
            implSet.add("com.ss.android.lark.integrator.ccm.config.menu.PlusMenuProvider");
            // com.ss.android.lark.qrcode.menu.QRCodeFeedPlusMenuProvider
            implSet.add("com.ss.android.lark.qrcode.menu.QRCodeFeedPlusMenuProvider");
            // com.ss.android.lark.invitation.v2.menu.InvitePlusMenuProvider
            implSet.add("com.ss.android.lark.invitation.v2.menu.InvitePlusMenuProvider");
            // com.ss.android.lark.create.groupchat.impl.menu.FeedPlusMenuProvider
            implSet.add("com.ss.android.lark.create.groupchat.impl.menu.FeedPlusMenuProvider");
            // Six plus-menu providers. Two are simply named PlusMenuProvider and two
            // FeedPlusMenuProvider, each pair in different packages, so all six are kept.
            map.put("com.ss.android.lark.feed.export.IFeedPlusMenuProvider", implSet);
        }

        {
            // com.ss.android.lark.guide.export.GuideSyncKeyProvider
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.calendar.CalendarModule$CalendarGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.calendar.CalendarModule$CalendarGuideSyncKeyProvider");
            // com.ss.android.lark.appcenter.wrapper.AppCenterModule$AppCenterGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.appcenter.wrapper.AppCenterModule$AppCenterGuideSyncKeyProvider");
            // com.ss.android.lark.ai.AIModule$AIGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.ai.AIModule$AIGuideSyncKeyProvider");
            // com.ss.android.lark.mine.MineModule$MineGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.mine.MineModule$MineGuideSyncKeyProvider");
            // com.ss.android.lark.feed.FeedModule$FeedGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.feed.FeedModule$FeedGuideSyncKeyProvider");
            // com.ss.android.vc.VideoChatModule$VideoChatGuideSyncKeyProvider
            implSet.add("com.ss.android.vc.VideoChatModule$VideoChatGuideSyncKeyProvider");
            // com.ss.android.lark.main.MainModule$MainGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.main.MainModule$MainGuideSyncKeyProvider");
            // com.ss.android.lark.notification.common.NotificationGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.notification.common.NotificationGuideSyncKeyProvider");
            // com.ss.android.lark.ChatModule$ChatGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.ChatModule$ChatGuideSyncKeyProvider");
            // com.ss.android.lark.create.groupchat.CreateGroupChatModule$CreateGroupChatGuideSyncKeyProvider
            implSet.add("com.ss.android.lark.create.groupchat.CreateGroupChatModule$CreateGroupChatGuideSyncKeyProvider");
            // Ten guide sync key providers, all nested except NotificationGuideSyncKeyProvider.
            // Ten adds cause no resize.
            map.put("com.ss.android.lark.guide.export.GuideSyncKeyProvider", implSet);
        }

        {
            // com.ss.android.lark.batterymonitor.stragety.IBatteryHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.diskmanage.plugin.TaskLaunchStrategy
            implSet.add("com.ss.android.lark.framework.assembly.diskmanage.plugin.TaskLaunchStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MeegoProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MeegoProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MiniAppProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MiniAppProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.WschannelProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.WschannelProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.AllProcessBatteryHandler
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.AllProcessBatteryHandler");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MainProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MainProcessBatteryStrategy");
            // Six battery handler names. Four of them are added again, as separate strings in a
            // separate set, under AbsBatteryStrategy just below.
            map.put("com.ss.android.lark.batterymonitor.stragety.IBatteryHandler", implSet);
        }

        {
            // com.ss.android.lark.batterymonitor.stragety.AbsBatteryStrategy
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MeegoProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MeegoProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MiniAppProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MiniAppProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.WschannelProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.WschannelProcessBatteryStrategy");
            // com.ss.android.lark.framework.assembly.batterymonitor.strategy.MainProcessBatteryStrategy
            implSet.add("com.ss.android.lark.framework.assembly.batterymonitor.strategy.MainProcessBatteryStrategy");
            // Four strategy names, all also present under IBatteryHandler. The two sets are
            // independent objects, so removing a name from one leaves the other intact.
            map.put("com.ss.android.lark.batterymonitor.stragety.AbsBatteryStrategy", implSet);
        }

        {
            // com.ss.android.lark.kv.IKVStorageApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.kv_impl.KVStorageImpl
            implSet.add("com.ss.android.lark.kv_impl.KVStorageImpl");
            // The KV storage API key is under kv, and its value is in kv_impl. The set holds one
            // name.
            map.put("com.ss.android.lark.kv.IKVStorageApi", implSet);
        }

        {
            // com.ss.android.lark.forwardv3.configuration.IConvertShareParamsHandler
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.forwardv3.forward.mediaforward.ConvertMessageMediaParamsHandler
            implSet.add("com.ss.android.lark.forwardv3.forward.mediaforward.ConvertMessageMediaParamsHandler");
            // com.ss.android.lark.forwardv3.forward.mediaforward.ConvertFavMediaParamsHandler
            implSet.add("com.ss.android.lark.forwardv3.forward.mediaforward.ConvertFavMediaParamsHandler");
            // com.ss.android.lark.forwardv3.forward.mediaforward.ConvertFlagMediaParamsHandler
            implSet.add("com.ss.android.lark.forwardv3.forward.mediaforward.ConvertFlagMediaParamsHandler");
            // Three media parameter handlers in forwardv3.forward.mediaforward, for message,
            // favorite and flag sources.
            map.put("com.ss.android.lark.forwardv3.configuration.IConvertShareParamsHandler", implSet);
        }

        {
            // com.ss.android.lark.ka.passport.api.IPassportApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ka_passport_impl.KAPassportApiImpl
            implSet.add("com.ss.android.lark.ka_passport_impl.KAPassportApiImpl");
            // This KA passport API key is different from passport_api.IPassportApi above, and each
            // has its own single value.
            map.put("com.ss.android.lark.ka.passport.api.IPassportApi", implSet);
        }

        {
            // com.ss.android.lark.filedetail.container.IFileDetailInnerPlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.filedetailplugin.local.impl.LocalOpenFilePluginModule
            implSet.add("com.ss.android.lark.filedetailplugin.local.impl.LocalOpenFilePluginModule");
            // com.ss.android.lark.filedetail.drive.impl.DriveOpenFilePluginModule
            implSet.add("com.ss.android.lark.filedetail.drive.impl.DriveOpenFilePluginModule");
            // Two file detail plugins, one local and one drive-based. The set keeps no order.
            map.put("com.ss.android.lark.filedetail.container.IFileDetailInnerPlugin", implSet);
        }

        {
            // com.ss.android.lark.mention.dependency.IMentionDataProvider
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.mentionassembly.MentionDataProvider
            implSet.add("com.ss.android.lark.mentionassembly.MentionDataProvider");
            // The mention data provider's value is in mentionassembly, as is the mention reporter
            // below.
            map.put("com.ss.android.lark.mention.dependency.IMentionDataProvider", implSet);
        }

        {
            // com.ss.android.lark.alchemy.logger.ILoggerApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.logger.impl.LoggerImpl
            implSet.add("com.ss.android.lark.logger.impl.LoggerImpl");
            // The logger API key is under alchemy.logger, and its value is in logger.impl. The set
            // holds one name.
            map.put("com.ss.android.lark.alchemy.logger.ILoggerApi", implSet);
        }

        {
            // com.ss.android.lark.setting.export.internal.IInnerSettingRequester
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.setting.page.function.internal.CommonSettingsRequester
            implSet.add("com.ss.android.lark.setting.page.function.internal.CommonSettingsRequester");
            // com.ss.android.lark.leanmode.setting.LeanModeSettingRequester
            implSet.add("com.ss.android.lark.leanmode.setting.LeanModeSettingRequester");
            // Two inner setting requesters, one from setting.page.function.internal and one from
            // leanmode.setting.
            map.put("com.ss.android.lark.setting.export.internal.IInnerSettingRequester", implSet);
        }

        {
            // com.ss.android.lark.setting.export.cache.ISettingLanguageChange
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.feed.app.setting.language.FeedLanguageChangePlugin
            implSet.add("com.ss.android.lark.feed.app.setting.language.FeedLanguageChangePlugin");
            // com.ss.android.lark.setting.language.ChatLanguageChangePlugin
            implSet.add("com.ss.android.lark.setting.language.ChatLanguageChangePlugin");
            // Two language change plugins, one from feed and one from setting. Both are kept.
            map.put("com.ss.android.lark.setting.export.cache.ISettingLanguageChange", implSet);
        }

        {
            // com.ss.android.lark.forwardv2.dependency.IForwardLifecyclePlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.forwardv2_assemble.ForwardPreparePlugin
            implSet.add("com.ss.android.lark.forwardv2_assemble.ForwardPreparePlugin");
            // The forward lifecycle plugin's value is in forwardv2_assemble. The set holds one
            // name.
            map.put("com.ss.android.lark.forwardv2.dependency.IForwardLifecyclePlugin", implSet);
        }

        {
            // com.ss.android.lark.notification.export.IOfflineNotificationWrapperExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.offline.OfflinePushNotificationWrapperImpl
            implSet.add("com.ss.android.lark.notification.offline.OfflinePushNotificationWrapperImpl");
            // com.ss.android.vc.lark.notification.ringing.offline.VCOfflineRingNotificationWrapperImpl
            implSet.add("com.ss.android.vc.lark.notification.ringing.offline.VCOfflineRingNotificationWrapperImpl");
            // Two offline notification wrappers, one from notification.offline and one from the vc
            // tree.
            map.put("com.ss.android.lark.notification.export.IOfflineNotificationWrapperExtension", implSet);
        }

        {
            // com.ss.android.lark.alchemy.applink.IAppLinkApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.core.applink.AppLinkExecutor
            implSet.add("com.ss.android.lark.core.applink.AppLinkExecutor");
            // The app link API's value is AppLinkExecutor, in core.applink. The set holds one
            // name.
            map.put("com.ss.android.lark.alchemy.applink.IAppLinkApi", implSet);
        }

        {
            // com.ss.android.lark.chat.api.chatpreview.IChatPreviewPlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chat.chatpreview.ChatPreviewPlugin
            implSet.add("com.ss.android.lark.chat.chatpreview.ChatPreviewPlugin");
            // The chat preview plugin key is under chat.api.chatpreview, and its value is in
            // chat.chatpreview.
            map.put("com.ss.android.lark.chat.api.chatpreview.IChatPreviewPlugin", implSet);
        }

        {
            // com.ss.android.lark.setting.export.applink.ISettingAppLink
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.notification.setting.applink.NotificationSettingAppLinkPlugin
            implSet.add("com.ss.android.lark.notification.setting.applink.NotificationSettingAppLinkPlugin");
            // com.ss.android.lark.upgrade.setting.applink.UpgradeSettingAppLinkPlugin
            implSet.add("com.ss.android.lark.upgrade.setting.applink.UpgradeSettingAppLinkPlugin");
            // Two setting app-link plugins, from notification settings and upgrade settings.
            map.put("com.ss.android.lark.setting.export.applink.ISettingAppLink", implSet);
        }

        {
            // com.ss.lark.android.avatar.plugin.IAvatarDecorationPlugin
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.integrator.openplatform.plugin.AvatarDecorationPluginImpl
            implSet.add("com.ss.android.lark.integrator.openplatform.plugin.AvatarDecorationPluginImpl");
            // The avatar decoration plugin's value is in integrator.openplatform.plugin. The set
            // holds one name.
            map.put("com.ss.lark.android.avatar.plugin.IAvatarDecorationPlugin", implSet);
        }

        {
            // com.ss.android.lark.widget.photo.preview.intercept.ActionClickInterceptor
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chat.dlp.MessageRestrictedGalleryInterceptor
            implSet.add("com.ss.android.lark.chat.dlp.MessageRestrictedGalleryInterceptor");
            // com.ss.android.lark.chat.dlp.FileDetectionGalleryInterceptor
            implSet.add("com.ss.android.lark.chat.dlp.FileDetectionGalleryInterceptor");
            // Two gallery action interceptors, both in chat.dlp. The set keeps no order between
            // them.
            map.put("com.ss.android.lark.widget.photo.preview.intercept.ActionClickInterceptor", implSet);
        }

        {
            // com.ss.android.lark.extension_api.INativeAppExtension
            Set<String> implSet = new HashSet<>();
            // com.ss.lark.android.passport.biz.openapp.PassportAppExtension
            implSet.add("com.ss.lark.android.passport.biz.openapp.PassportAppExtension");
            // The native app extension's value is in passport.biz.openapp. The set holds one name.
            map.put("com.ss.android.lark.extension_api.INativeAppExtension", implSet);
        }

        {
            // com.ss.android.lark.security.api.ISecurityApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.security.impl.SecurityImpl
            implSet.add("com.ss.android.lark.security.impl.SecurityImpl");
            // The security API key is under security.api, and its value is in security.impl. The
            // set holds one name.
            map.put("com.ss.android.lark.security.api.ISecurityApi", implSet);
        }

        {
            // com.ss.android.lark.ka.statistics.api.IStatisticsApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.applogkaimpl.KaAppLogProxyImplToB
            implSet.add("com.ss.android.lark.applogkaimpl.KaAppLogProxyImplToB");
            // The statistics API key is under ka.statistics.api, and its value is
            // KaAppLogProxyImplToB in applogkaimpl.
            map.put("com.ss.android.lark.ka.statistics.api.IStatisticsApi", implSet);
        }

        {
            // com.ss.android.lark.alchemy.setting.ISettingApi
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.setting.impl.SettingImpl
            implSet.add("com.ss.android.lark.setting.impl.SettingImpl");
            // This ISettingApi is under alchemy.setting. It is distinct from
            // setting.api.ISettingApi above, so the two keys keep their own values.
            map.put("com.ss.android.lark.alchemy.setting.ISettingApi", implSet);
        }

        {
            // com.ss.android.lark.extension_interfaces.IApiGateway
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.extension.impl.gateway.KaApiGatewayImpl
            implSet.add("com.ss.android.lark.extension.impl.gateway.KaApiGatewayImpl");
            // The API gateway's value, KaApiGatewayImpl, is in extension.impl.gateway. The set
            // holds one name.
            map.put("com.ss.android.lark.extension_interfaces.IApiGateway", implSet);
        }

        {
            // com.ss.android.lark.mention.dependency.reporter.IMentionReporter
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.mentionassembly.MentionReporter
            implSet.add("com.ss.android.lark.mentionassembly.MentionReporter");
            // The mention reporter's value is in mentionassembly, next to the mention data
            // provider. The set holds one name.
            map.put("com.ss.android.lark.mention.dependency.reporter.IMentionReporter", implSet);
        }

        {
            // com.ss.android.lark.scs.monitor.offline.IPrivacyMonitorOfflineAPI
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.scs.monitor.offline.PrivacyMonitorOfflineNoop
            implSet.add("com.ss.android.lark.scs.monitor.offline.PrivacyMonitorOfflineNoop");
            // The offline privacy monitor key's only name is a class ending in Noop. Unlike the
            // online monitor key, there is no second entry.
            map.put("com.ss.android.lark.scs.monitor.offline.IPrivacyMonitorOfflineAPI", implSet);
        }

        {
            // com.ss.android.lark.ka.delivery.api.KADeliveryAPI
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.ka.delivery.impl.DefaultKADeliveryAPIImpl
            implSet.add("com.ss.android.lark.ka.delivery.impl.DefaultKADeliveryAPIImpl");
            // This is the last put, bringing the map to 282 keys. The KA delivery API maps to one
            // default implementation name.
            map.put("com.ss.android.lark.ka.delivery.api.KADeliveryAPI", implSet);
        }

        {
            // com.ss.android.lark.im.sdk.service.ImMessageService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.im.sdk.service.impl.ImMessageServiceImpl
            implSet.add("com.ss.android.lark.im.sdk.service.impl.ImMessageServiceImpl");
            map.put("com.ss.android.lark.im.sdk.service.ImMessageService", implSet);
        }

        {
            // com.ss.android.lark.im.sdk.service.ImChatterService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.im.sdk.service.impl.ImChatterServiceImpl
            implSet.add("com.ss.android.lark.im.sdk.service.impl.ImChatterServiceImpl");
            map.put("com.ss.android.lark.im.sdk.service.ImChatterService", implSet);
        }

        {
            // com.ss.android.lark.im.sdk.service.ImSdkChatService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.im.sdk.service.impl.ImSdkChatServiceImpl
            implSet.add("com.ss.android.lark.im.sdk.service.impl.ImSdkChatServiceImpl");
            map.put("com.ss.android.lark.im.sdk.service.ImSdkChatService", implSet);
        }

        {
            // settingsapi.SettingsApi
            Set<String> implSet = new HashSet<>();
            // settingsapi.SettingsApiImpl
            implSet.add("settingsapi.SettingsApiImpl");
            map.put("settingsapi.SettingsApi", implSet);
        }

        {
            // brand.BrandApi
            Set<String> implSet = new HashSet<>();
            // brand.BrandApiImpl
            implSet.add("brand.BrandApiImpl");
            map.put("brand.BrandApi", implSet);
        }

        {
            // imservice.V2Service
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.im.sdk.service.impl.V2ServiceImpl
            implSet.add("com.ss.android.lark.im.sdk.service.impl.V2ServiceImpl");
            map.put("imservice.V2Service", implSet);
        }

        {
            // com.ss.android.lark.chat.api.service.IChatService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.chat.api.service.impl.ChatServiceImpl
            implSet.add("com.ss.android.lark.chat.api.service.impl.ChatServiceImpl");
            map.put("com.ss.android.lark.chat.api.service.IChatService", implSet);
        }

        {
            // sharemodule.ShareModuleService
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.thirdshare.lark.export.forward.ShareModuleServiceImpl
            implSet.add("com.ss.android.lark.thirdshare.lark.export.forward.ShareModuleServiceImpl");
            map.put("sharemodule.ShareModuleService", implSet);
        }

        {
            // h5api.H5Api
            Set<String> implSet = new HashSet<>();
            // h5api.H5ApiImpl
            implSet.add("h5api.H5ApiImpl");
            map.put("h5api.H5Api", implSet);
        }

        {
            // account.AccountApi
            Set<String> implSet = new HashSet<>();
            // account.AccountApiImpl
            implSet.add("account.AccountApiImpl");
            map.put("account.AccountApi", implSet);
        }

        {
            // usercontext.UserComponentContext
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.usercomponent.VcUserComponentContext
            implSet.add("com.ss.android.vc.usercomponent.VcUserComponentContext");
            map.put("usercontext.UserComponentContext", implSet);
        }

        {
            // com.ss.android.lark.passportc.api.UserLifecycleObserver
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.usercomponent.UserScopeConvention
            implSet.add("com.ss.android.vc.usercomponent.UserScopeConvention");
            map.put("com.ss.android.lark.passportc.api.UserLifecycleObserver", implSet);
        }

        {
            // com.ss.android.vc.usercomponent.UserSwitchComponent
            Set<String> implSet = new HashSet<>();
            // com.ss.android.vc.usercomponent.UserSwitchComponent
            implSet.add("com.ss.android.vc.usercomponent.UserSwitchComponent");
            map.put("com.ss.android.vc.usercomponent.UserSwitchComponent", implSet);
        }

        {
            // com.ss.android.lark.active.user.bridge.ActiveUserBridge
            Set<String> implSet = new HashSet<>();
            // com.ss.android.lark.active.user.bridge.ActiveUserBridgeImpl
            implSet.add("com.ss.android.lark.active.user.bridge.ActiveUserBridgeImpl");
            map.put("com.ss.android.lark.active.user.bridge.ActiveUserBridge", implSet);
        }

        // Returns the map itself rather than an unmodifiable view, so callers can add or remove
        // entries. Since every call builds a new map, such changes stay with that caller. The
        // result is never empty, and a key not in the table makes Map.get return null rather than
        // an empty set.
        return map;
    }

}
