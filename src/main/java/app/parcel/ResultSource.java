/*
 * Interface with one method returning a Result wrapped in i.
 */
package app.parcel;

import i4.i;

public interface ResultSource {
    i<Result> getResult();
}
