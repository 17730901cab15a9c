/*
 * Binds the shared BannerWorker_Nend behavior to network key 6080.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

final class BannerWorker_6080 extends BannerWorker_Nend {
    public BannerWorker_6080() {
        super("6080");
    }
}
