/*
 * Round-trips a FcmDevAuthData through a Parcel with the creator that findCreator returns, and
 * expects NoSuchFieldException for a type that has no creator.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import fcm.FcmDevAuthData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelableCreatorsTest {
    @Test
    fun findCreatorReadsBackWhatWasParcelledAndMissingCreatorThrows() {
        val data = FcmDevAuthData("123456", "Kim", "a@example.com", "ops", "7")
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound before reading.
        parcel.setDataPosition(0)
        assertEquals(data, findCreator<FcmDevAuthData>().createFromParcel(parcel))
        parcel.recycle()
        // The Parcelable interface itself declares no CREATOR field.
        try { findCreator<Parcelable>(); throw AssertionError() } catch (e: NoSuchFieldException) {}
    }
}
