// Stand-in for the dev.kaccelero remote repositories, written from their callers here.
package dev.kaccelero.repositories

import dev.kaccelero.client.IAPIClient
import dev.kaccelero.models.IContext
import dev.kaccelero.models.RecursiveId

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

/**
 * Options that refine a paginated list.
 */
interface IPaginationOptions

/**
 * A page of [limit] items from [offset], with optional [options].
 */
data class Pagination(val limit: Long, val offset: Long, val options: IPaginationOptions? = null)

/**
 * A repository whose models live under a parent model.
 */
interface IAPIChildModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload, ParentId> {
    /**
     * The route of the models under [parentId], without the prefix of the base URL.
     */
    fun constructFullRoute(parentId: RecursiveId<Any?, Any?, Any?>): String
}

/**
 * Lists, gets, creates, updates and deletes models over HTTP, decoding them with the given types.
 * The route is [prefix] and the model's plural name, or, under a parent, the parent's route, the
 * parent's id, then [childPath] or the plural name.
 */
open class APIChildModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload, ParentId>(
    private val tModel: TypeInfo,
    private val tCreatePayload: TypeInfo,
    private val tUpdatePayload: TypeInfo,
    private val tModelList: TypeInfo,
    val client: IAPIClient,
    private val parentRepository: IAPIChildModelRemoteRepository<*, *, *, *, *>? = null,
    childPath: String? = null,
    private val prefix: String,
) : IAPIChildModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload, ParentId> {
    private val path = childPath ?: (tModel.type.simpleName!!.replaceFirstChar { it.lowercase() } + "s")

    override fun constructFullRoute(parentId: RecursiveId<Any?, Any?, Any?>): String =
        parentRepository?.let {
            it.constructFullRoute(parentId.parentId ?: RecursiveId(Unit)) + "/${parentId.id}/$path"
        } ?: "$prefix/$path"

    /**
     * Adds [options] to a list request; none are known here.
     */
    open fun encodePaginationOptions(options: IPaginationOptions, builder: HttpRequestBuilder) {}

    @Suppress("UNCHECKED_CAST")
    suspend fun list(parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): List<Model> =
        client.request(HttpMethod.Get, constructFullRoute(parentId)).call.bodyNullable(tModelList) as List<Model>

    @Suppress("UNCHECKED_CAST")
    suspend fun list(pagination: Pagination, parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): List<Model> =
        client.request(HttpMethod.Get, constructFullRoute(parentId)) {
            parameter("limit", pagination.limit)
            parameter("offset", pagination.offset)
            pagination.options?.let { encodePaginationOptions(it, this) }
        }.call.bodyNullable(tModelList) as List<Model>

    @Suppress("UNCHECKED_CAST")
    suspend fun get(id: Id, parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): Model =
        client.request(HttpMethod.Get, constructFullRoute(parentId) + "/$id").call.bodyNullable(tModel) as Model

    @Suppress("UNCHECKED_CAST")
    suspend fun create(payload: CreatePayload, parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): Model =
        client.request(HttpMethod.Post, constructFullRoute(parentId)) {
            contentType(ContentType.Application.Json)
            setBody(payload, tCreatePayload)
        }.call.bodyNullable(tModel) as Model

    @Suppress("UNCHECKED_CAST")
    suspend fun update(id: Id, payload: UpdatePayload, parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): Model =
        client.request(HttpMethod.Put, constructFullRoute(parentId) + "/$id") {
            contentType(ContentType.Application.Json)
            setBody(payload, tUpdatePayload)
        }.call.bodyNullable(tModel) as Model

    suspend fun delete(id: Id, parentId: RecursiveId<Any?, ParentId, Any?>, context: IContext?): Boolean =
        client.request(HttpMethod.Delete, constructFullRoute(parentId) + "/$id").status.isSuccess()
}

/**
 * A repository of top-level models: a child repository with no parent.
 */
open class APIModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload>(
    tModel: TypeInfo,
    tCreatePayload: TypeInfo,
    tUpdatePayload: TypeInfo,
    tModelList: TypeInfo,
    client: IAPIClient,
    prefix: String,
) : APIChildModelRemoteRepository<Model, Id, CreatePayload, UpdatePayload, Unit>(
    tModel, tCreatePayload, tUpdatePayload, tModelList, client, prefix = prefix
) {
    suspend fun list(pagination: Pagination, context: IContext?): List<Model> = list(pagination, RecursiveId(Unit), context)

    suspend fun get(id: Id, context: IContext?): Model = get(id, RecursiveId(Unit), context)

    suspend fun create(payload: CreatePayload, context: IContext?): Model = create(payload, RecursiveId(Unit), context)

    suspend fun update(id: Id, payload: UpdatePayload, context: IContext?): Model = update(id, payload, RecursiveId(Unit), context)

    suspend fun delete(id: Id, context: IContext?): Boolean = delete(id, RecursiveId(Unit), context)
}
