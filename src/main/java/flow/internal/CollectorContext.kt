package flow.internal

import l6.f_2

/**
 * The context a flow is collected in: each emission must come from the same elements, and from
 * the collecting job or a scope coroutine under it.
 */
internal class CollectorContext<T>(private val collectContext: f_2) {
    val elements: Map<Any, f_2.b_2> = collectContext.fold(LinkedHashMap()) { map, element ->
        map[element.key] = element
        map
    }

    fun checkContext(emissionContext: f_2) {
        val result = emissionContext.fold(0, ContextCheckLambda(this))
        check(result == elements.size) {
            "Flow invariant is violated:\n\t\tFlow was collected in $collectContext,\n\t\tbut emission happened in $emissionContext."
        }
    }
}
