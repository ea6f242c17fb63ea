package unnamed

/** Posted on the event bus to ask for a widget refresh. */
class EventMessage
