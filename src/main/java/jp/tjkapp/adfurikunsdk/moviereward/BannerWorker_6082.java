/*
 * Binds the shared BannerWorker_Nend behavior to network key 6082.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

final class BannerWorker_6082 extends BannerWorker_Nend {
    public BannerWorker_6082() {
        super("6082");
    }
}
