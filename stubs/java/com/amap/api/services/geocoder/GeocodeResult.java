package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's GeocodeResult (AMap's geocoding server can't be had here): only named by
 * the listener; this stand-in does no forward geocoding.
 */
public class GeocodeResult {
}
