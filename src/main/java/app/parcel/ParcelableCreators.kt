/*
 * Reads a Parcelable type's static CREATOR field by reflection and throws IllegalArgumentException
 * if it is not a Parcelable.Creator.
 */
package app.parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")

    (field.get(null) as? Parcelable.Creator<T>)?.let {
        return it
    } ?: throw IllegalArgumentException(
        "Could not access CREATOR field in class ${T::class.simpleName}"
    )
}
