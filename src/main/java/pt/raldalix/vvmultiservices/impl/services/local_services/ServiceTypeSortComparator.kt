/*
 * Orders ServiceType values by position using ValueComparator, matching
 * ServiceTypeCategorySortComparator.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import gq.ServiceType
import xh.ValueComparator

class ServiceTypeSortComparator : Comparator<ServiceType> {
    override fun compare(a: ServiceType, b: ServiceType): Int = ValueComparator.compare(a.position, b.position)
}
