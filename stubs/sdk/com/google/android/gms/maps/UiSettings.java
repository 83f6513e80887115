// Stand-in for Google Maps' UiSettings: keeps the switches the app sets; the gesture switch decides whether GoogleMap.performCameraGesture moves the camera.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;
    private boolean allGesturesEnabled = true;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isAllGesturesEnabled() { return allGesturesEnabled; }

    public void setAllGesturesEnabled(boolean enabled) { allGesturesEnabled = enabled; }
}
