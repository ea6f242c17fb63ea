package unnamed

/** A fixed row of the deep-clean screen's feature list. */
class DeepCleanItem(
    val title: String,
    val icon: Int,
    val sizePair: Pair<String, String>,
    val checkIcon: Int,
    val checked: Boolean
)
