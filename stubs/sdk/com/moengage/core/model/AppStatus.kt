// Stand-in for MoEngage's AppStatus (install or update of the app).
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
