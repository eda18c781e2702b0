// Stand-in for the dev.kaccelero use case interface that this project uses, written from its callers here.
package dev.kaccelero.usecases

/**
 * A use case that takes three inputs and gives one output.
 */
interface ITripleUseCase<Input1, Input2, Input3, Output> {
    operator fun invoke(input1: Input1, input2: Input2, input3: Input3): Output
}
