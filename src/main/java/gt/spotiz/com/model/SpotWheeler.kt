package gt.spotiz.com.model

/**
 * The "spot_wheeler" object of a suggested spot. The app reads none of its fields, so Gson only
 * checks that an object is there.
 */
class SpotWheeler
