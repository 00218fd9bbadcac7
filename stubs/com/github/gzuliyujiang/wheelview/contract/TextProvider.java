// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: an item that supplies its own wheel text.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
