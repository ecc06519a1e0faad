/*
 * Stores a card's button, type and index; position starts at zero whatever coordinates are passed.
 */
package game;

public final class Jack
{
	int x,y, index, state;
	int type;
	Button buttonCard;

	public Jack(Button buttonCard, String imgs, int x, int y, int type, int index, int jacksY)
	{
		this.buttonCard=buttonCard;
		this.x=0;
		this.y=0;
		this.type=type;
		this.state=0;
		this.index=index;
	}
	
}
