/*
 * Sends a quiz to the server: its id, title, text, answer count (0 = fill in the blank), the five
 * answers (the right one marked with #) and the quiz block's "x.y.z" location ("0" without a block).
 * A title of ";deleted;" deletes the quiz; a title of "-1" is a student's answer, with the alias,
 * the answer and True or False in the next three slots.
 */
package veltavel.packets;

public class EduPacketQuizMessage {

	public final String id;
	public final String title;
	public final String text;
	public final String nbAnswers;
	public final String answer1;
	public final String answer2;
	public final String answer3;
	public final String answer4;
	public final String answer5;
	public final String location;

	public EduPacketQuizMessage(String id, String title, String text, String nbAnswers, String answer1,
			String answer2, String answer3, String answer4, String answer5, String location) {
		this.id = id;
		this.title = title;
		this.text = text;
		this.nbAnswers = nbAnswers;
		this.answer1 = answer1;
		this.answer2 = answer2;
		this.answer3 = answer3;
		this.answer4 = answer4;
		this.answer5 = answer5;
		this.location = location;
	}
}
