/*
 * Binds the shared BannerWorker_Nend behavior to network key 6081.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

final class BannerWorker_6081 extends BannerWorker_Nend {
    public BannerWorker_6081() {
        super("6081");
    }
}
