package app.network

/** A second service interface that SplashRepository may be handed; nothing calls it. */
interface ServiceApi
