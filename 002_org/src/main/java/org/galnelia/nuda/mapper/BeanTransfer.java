/*
 * Contract for turning one source object into a new destination object.
 */
package org.galnelia.nuda.mapper;

public interface BeanTransfer<S, D> {
    public D transfer(S src);
}
