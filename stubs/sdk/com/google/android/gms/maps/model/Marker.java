// Stand-in for Google Maps' Marker: keeps its position, icon, anchor, tag and visibility; remove() takes it off the map it was added to.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public Marker(List<Marker> owner, String id, LatLng position, BitmapDescriptor icon, boolean visible) {
        this.owner = owner;
        this.id = id;
        this.position = position;
        this.icon = icon;
        this.visible = visible;
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    /**
     * The anchor is only stored and moves nothing here, whereas Google Maps places the icon by it.
     */
    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void remove() { owner.remove(this); }
}
