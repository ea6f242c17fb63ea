package unnamed

/** The eCPM data of a shown ad: ad position, ad network source, session and price. */
class EcpmData(val adCodeId: String, val sourceId: String, val sessionId: String, val ecpm: Double)
