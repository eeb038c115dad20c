/*
 * A Builder fills its one AdSet in place, and build returns that same object; banner ids wait in a
 * pending list until endBannerGroup adds it to bannerGroups as one group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's set of ad unit ids of one network. No network is reached.
 */
public class AdSet {

    public final String network;
    public final String appId;
    public final List<String> nativeIds = new ArrayList<>();
    public final List<List<String>> bannerGroups = new ArrayList<>();
    public final List<String> interstitialIds = new ArrayList<>();

    private AdSet(String network, String appId) {
        this.network = network;
        this.appId = appId;
    }

    public static Builder createFacebook(String appId) {
        return new Builder(new AdSet("facebook", appId));
    }

    public static Builder createAdMob(String appId) {
        return new Builder(new AdSet("admob", appId));
    }

    public static class Builder {

        private final AdSet set;
        private List<String> banners = new ArrayList<>();

        private Builder(AdSet set) {
            this.set = set;
        }

        public void addNativeId(String id) {
            set.nativeIds.add(id);
        }

        public void addBannerId(String id) {
            banners.add(id);
        }

        public void endBannerGroup() {
            set.bannerGroups.add(banners);
            banners = new ArrayList<>();
        }

        public void addInterstitialId(String id) {
            set.interstitialIds.add(id);
        }

        public AdSet build() {
            return set;
        }
    }
}
