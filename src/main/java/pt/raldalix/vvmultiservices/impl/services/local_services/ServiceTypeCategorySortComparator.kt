/*
 * Orders ServiceType values by position through ValueComparator, which is the same comparison
 * ServiceTypeSortComparator performs.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import gq.ServiceType
import xh.ValueComparator

class ServiceTypeCategorySortComparator : Comparator<ServiceType> {
    override fun compare(a: ServiceType, b: ServiceType): Int = ValueComparator.compare(a.position, b.position)
}
