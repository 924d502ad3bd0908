// Stand-in for the Mobile Ads initialization runnable (Play services ads): initializes the settings manager.
package adsclient;

public final class AdsInitTask implements Runnable {
    private final AdsSettingManager manager;

    public AdsInitTask(AdsSettingManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initializeNow();
    }
}
