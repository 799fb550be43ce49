package flow.internal

import kotlin.coroutines.CoroutineContext

/**
 * The context a flow is collected in: each emission must come from the same elements, and from
 * the collecting job or a scope coroutine under it.
 */
internal class CollectorContext<T>(private val collectContext: CoroutineContext) {
    val elements: Map<Any, CoroutineContext.Element> = collectContext.fold(LinkedHashMap()) { map, element ->
        map[element.key] = element
        map
    }

    fun checkContext(emissionContext: CoroutineContext) {
        val result = emissionContext.fold(0, ContextCheckLambda(this))
        check(result == elements.size) {
            "Flow invariant is violated:\n\t\tFlow was collected in $collectContext,\n\t\tbut emission happened in $emissionContext."
        }
    }
}
