/*
 * Single-method interface that maps a whole List to one result of any type.
 */
package app.util;

import java.util.List;

public interface ListMapper {
    Object apply(List list);
}
