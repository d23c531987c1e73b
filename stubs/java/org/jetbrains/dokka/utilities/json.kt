// Stand-in for Dokka's JSON helpers: TypeReference wraps a Jackson type reference, parseJson reads a value of that type, skipping properties it lacks.
package org.jetbrains.dokka.utilities

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

class TypeReference<T>(val jackson: com.fasterxml.jackson.core.type.TypeReference<T>)

/**
 * No Kotlin module; Dokka's mapper comes from jacksonObjectMapper.
 */
private val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

fun <T : Any> parseJson(json: String, typeReference: TypeReference<T>): T = objectMapper.readValue(json, typeReference.jackson)
