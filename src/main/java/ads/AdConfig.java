/*
 * Holds ad network identifiers and integer switches as plain public fields with no logic; when
 * parsed, a key missing from the JSON leaves its String null and its int 0.
 */
package ads;

/**
 * Ad settings stored as JSON in x_setting; Gson maps the fields by name.
 */
public class AdConfig {
    public String admobAppId;
    public String admobFullId1;
    public String admobFullId2;
    public String admobFullId3;
    public String admobNativeId1;
    public String admobNativeId2;
    public String admobNativeId3;
    public String vungleAppId;
    public String vungleBannerId;
    public String vungleBanner1Id;
    public String vungleInterId;
    public String vungleRectId;
    public int adsHidden;
    public int videoEnabledW;
    public int videoEnabledV;
    public int maxAttempts;
}
