// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: value to display text.
package com.bin.david.form.data.format;

public interface IFormat<T> {
    String format(T t);
}
