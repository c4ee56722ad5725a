package app.savedstate

import android.view.View
import com.telsarix.securitymanager.R

/**
 * Returns the [SavedStateRegistryOwner] associated with a [View], looking at the view
 * itself first and then at its parents.
 */
@JvmName("get")
public fun View.findOwner(): SavedStateRegistryOwner? = generateSequence(this) {
    // The walk stops at the first parent that is not a View, such as the view root.
    it.parent as? View
}.mapNotNull {
    // Tags holding anything other than an owner are skipped, so the nearest owner wins.
    it.getTag(R.id.savedStateRegistryOwnerTag) as? SavedStateRegistryOwner
}.firstOrNull()

/**
 * Sets the view tree [SavedStateRegistryOwner] for this `view`.
 *
 * @param owner SaveStateRegistry to set for the view tree from this view
 */
@JvmName("set")
public fun View.setOwner(owner: SavedStateRegistryOwner?) =
    setTag(R.id.savedStateRegistryOwnerTag, owner)
