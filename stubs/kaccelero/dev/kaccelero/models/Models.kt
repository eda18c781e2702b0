// Stand-in for the dev.kaccelero models that this project uses, written from its callers here.
package dev.kaccelero.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An identifier that travels as a JSON string; [toString] gives that string.
 */
@Serializable(with = UUID.Serializer::class)
class UUID(private val value: String = java.util.UUID.randomUUID().toString()) {
    override fun toString(): String = value
    override fun equals(other: Any?): Boolean = other is UUID && other.value == value
    override fun hashCode(): Int = value.hashCode()

    object Serializer : KSerializer<UUID> {
        override val descriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.value)
        override fun deserialize(decoder: Decoder): UUID = UUID(decoder.decodeString())
    }
}

/**
 * A model addressed by its [id].
 */
interface IModel<Id, CreatePayload, UpdatePayload> {
    val id: Id
}

/**
 * A model that lives under a parent model, addressed by its [id] within [parentId].
 */
interface IChildModel<Id, CreatePayload, UpdatePayload, ParentId> : IModel<Id, CreatePayload, UpdatePayload> {
    val parentId: ParentId
}

/**
 * Marker for the context that a caller may hand to a repository call.
 */
interface IContext

/**
 * The id of a parent model, with the id of its own parent when it has one.
 */
class RecursiveId<out Model, out Id, out ParentId>(
    val id: Id,
    val parentId: RecursiveId<Any?, ParentId, Any?>? = null,
)
