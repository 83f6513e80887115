// Stand-in for the Places SDK's AutocompleteActivityMode (the stand-in screen looks the same in both modes).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
