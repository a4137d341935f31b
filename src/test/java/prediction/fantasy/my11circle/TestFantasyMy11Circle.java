package prediction.fantasy.my11circle;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import prediction.fantasy.my11circle.AppData.FantasyUtils.FantasyMy11Circle;

/**
 * The host's step that Robolectric leaves out (its issue 8461): a device creates the manifest's
 * content providers before Application.onCreate. Then the app's own onCreate runs unchanged.
 */
public class TestFantasyMy11Circle extends FantasyMy11Circle {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
