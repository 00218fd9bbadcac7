// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: a comparison operator item (id, name, operator).
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

/**
 * Shows its name on a wheel. Two entities are equal when every field set on both is equal, so an
 * entity carrying only a name (or only an operator) matches the full entry with that name (or
 * operator), which is how a picker's default value is looked up.
 */
public class CompareEntity implements TextProvider, Serializable {

    private String id;
    private String name;
    private String operater;

    public static CompareEntity target(String id, String name, String operater) {
        CompareEntity entity = new CompareEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setOperater(operater);
        return entity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperater() {
        return operater;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompareEntity)) {
            return false;
        }
        CompareEntity other = (CompareEntity) o;
        return sameWhereSet(id, other.id) && sameWhereSet(name, other.name)
                && sameWhereSet(operater, other.operater)
                && (id != null && other.id != null || name != null && other.name != null
                || operater != null && other.operater != null);
    }

    private static boolean sameWhereSet(String a, String b) {
        return a == null || b == null || a.equals(b);
    }

    @Override
    public int hashCode() {
        // Equality can rest on any one field, so no field may feed the hash.
        return CompareEntity.class.hashCode();
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
