// Stand-in for Google Play services' SettingsClient (play-services-location), written for this app:
// the check passes when LocationManager has a GPS, network or fused provider switched on, and
// otherwise fails with a ResolvableApiException whose resolution opens the system's location
// settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (FusedLocationProviderClient.enabledProviders(context).isEmpty()) {
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is switched off", resolution)));
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
