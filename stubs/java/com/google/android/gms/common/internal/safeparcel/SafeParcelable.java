// Stand-in for Google Play Services' SafeParcelable (not served by any registry): a Parcelable
// written through SafeParcelWriter, and the annotations that describe its fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    /** The class and the name of its Creator. */
    @interface Class {
        String creator();
    }

    /** Ids that no field may take. */
    @interface Reserved {
        int[] value();
    }

    /** A field: its id in the parcel, its getter and the value it has when absent. */
    @interface Field {
        int id();

        String getter() default "";

        String defaultValue() default "";
    }

    /** The constructor that the Creator calls. */
    @interface Constructor {
    }

    /** A parameter of that constructor: the id of the field it fills. */
    @interface Param {
        int id();
    }
}
